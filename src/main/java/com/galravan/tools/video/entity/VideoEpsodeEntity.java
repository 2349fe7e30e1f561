package com.galravan.tools.video.entity;

import java.io.Serializable;

/**
 * One episode: its name and its play address, and whether it is the one playing now.
 */
public class VideoEpsodeEntity implements Serializable {
    private String videoName;
    private String videoUrl;
    private boolean play;

    public VideoEpsodeEntity() {
    }

    public VideoEpsodeEntity(String videoName, String videoUrl) {
        this.videoName = videoName;
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
