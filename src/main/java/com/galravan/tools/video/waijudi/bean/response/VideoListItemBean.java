/*
 * Holds one entry of a video list, using a subset of the field names MoviesDetailsBean carries
 * plus vo_id, with getters and setters only. Each String getter returns "" for a null field, and
 * each int getter returns the stored value, which is 0 when never set. A list row can therefore be
 * bound without null checks.
 */
package com.galravan.tools.video.waijudi.bean.response;

public class VideoListItemBean {

    private String createtime;
    private int id;
    private int is_vip;
    private String name;
    private int playback_times;
    private int state_id;
    private int type_id;
    private String type_name;
    /**
     * A field separate from id, and nothing in this class copies one into the other.
     */
    private int vo_id;
    private String vod_actor;
    private String vod_blurb;
    /**
     * Kept as a String, as in MoviesDetailsBean, so a missing score reads as "" and any numeric
     * parsing must allow for that.
     */
    private String vod_douban_score;
    private String vod_pic;
    private String vod_remarks;
    private String vod_sub;

    public String getCreatetime() {
        // Timestamps stay as the strings received and are not parsed here.
        if (createtime == null) {
            return "";
        }
        return createtime;
    }

    public int getId() {
        return id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public int getPlayback_times() {
        return playback_times;
    }

    public int getState_id() {
        return state_id;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        if (type_name == null) {
            return "";
        }
        return type_name;
    }

    public int getVo_id() {
        return vo_id;
    }

    public String getVod_actor() {
        if (vod_actor == null) {
            return "";
        }
        return vod_actor;
    }

    public String getVod_blurb() {
        if (vod_blurb == null) {
            return "";
        }
        return vod_blurb;
    }

    public String getVod_douban_score() {
        if (vod_douban_score == null) {
            return "";
        }
        return vod_douban_score;
    }

    public String getVod_pic() {
        // Returns an empty string, not null, when no picture URL is set, so an isEmpty check on
        // the result covers the missing case.
        if (vod_pic == null) {
            return "";
        }
        return vod_pic;
    }

    public String getVod_remarks() {
        if (vod_remarks == null) {
            return "";
        }
        return vod_remarks;
    }

    public String getVod_sub() {
        if (vod_sub == null) {
            return "";
        }
        return vod_sub;
    }

    public void setCreatetime(String createtime) {
        // Setters store whatever they receive, including null. The "" default is applied when a
        // getter reads the field, not when a setter writes it.
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayback_times(int playback_times) {
        this.playback_times = playback_times;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setVo_id(int vo_id) {
        // Writes only vo_id and leaves id as it was.
        this.vo_id = vo_id;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public void setVod_douban_score(String vod_douban_score) {
        this.vod_douban_score = vod_douban_score;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    public void setVod_sub(String vod_sub) {
        this.vod_sub = vod_sub;
    }

}
