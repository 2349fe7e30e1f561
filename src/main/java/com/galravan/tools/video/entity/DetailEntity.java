package com.galravan.tools.video.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a detail page yields: the synopsis, the poster and the episode list. The list starts
 * empty, so episodes can be added at once.
 */
public class DetailEntity implements Serializable {
    private String info;
    private String image;
    private List<VideoEpsodeEntity> playerData = new ArrayList<>();

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<VideoEpsodeEntity> getPlayerData() {
        return playerData;
    }

    public void setPlayerData(List<VideoEpsodeEntity> playerData) {
        this.playerData = playerData;
    }
}
