/*
 * Describes one episode entry: names, timestamps, the episode URL, and the vod and line ids it
 * belongs to. It also holds two flags, isChecked and isEncry, which start false and change only
 * through their setters. String getters turn null into "" so display code need not check for it.
 * toString prints the raw fields, so nulls show as null there.
 */
package com.galravan.tools.video.waijudi.bean.response;

public class DramaBean {
    private String createtime;
    private String drama_name;
    private int id;
    // 是否选中
    private boolean isChecked = false;
    private boolean isEncry = false;// 是否加密
    private int is_end;
    private String updatetime;
    private String vod_drama_url;
    private int vod_id;
    private int vod_line_id;
    private int vod_timed;

    public String getCreatetime() {
        if (createtime == null) {
            return "";
        }
        return createtime;
    }

    /**
     * 用于格式化显示
     */
    public String getDramaNameForDisplay() {
        if (drama_name != null) {
            // Strips every 第 and 集 character from the name, so "第12集" becomes "12". replaceAll
            // takes a regex, but both patterns are plain characters and match literally.
            return drama_name.replaceAll("第", "").replaceAll("集", "");
        }

        // A missing name yields "", matching getDrama_name.
        return "";
    }

    public String getDrama_name() {
        if (drama_name == null) {
            return "";
        }
        return drama_name;
    }

    public int getId() {
        return id;
    }

    public int getIs_end() {
        return is_end;
    }

    public String getUpdatetime() {
        if (updatetime == null) {
            return "";
        }
        return updatetime;
    }

    public String getVod_drama_url() {
        if (vod_drama_url == null) {
            return "";
        }
        return vod_drama_url;
    }

    public int getVod_id() {
        return vod_id;
    }

    public int getVod_line_id() {
        return vod_line_id;
    }

    public int getVod_timed() {
        return vod_timed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEncry() {
        return isEncry;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDrama_name(String drama_name) {
        this.drama_name = drama_name;
    }

    public void setEncry(boolean encry) {
        isEncry = encry;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setVod_drama_url(String vod_drama_url) {
        this.vod_drama_url = vod_drama_url;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_line_id(int vod_line_id) {
        this.vod_line_id = vod_line_id;
    }

    public void setVod_timed(int vod_timed) {
        this.vod_timed = vod_timed;
    }

    @Override
    public String toString() {
        // Uses the fields directly rather than the getters, so unset strings print as null here.
        return "DramaBean{" +
                "createtime='" + createtime + '\'' +
                ", drama_name='" + drama_name + '\'' +
                ", id=" + id +
                ", isChecked=" + isChecked +
                ", isEncry=" + isEncry +
                ", is_end=" + is_end +
                ", updatetime='" + updatetime + '\'' +
                ", vod_drama_url='" + vod_drama_url + '\'' +
                ", vod_id=" + vod_id +
                ", vod_line_id=" + vod_line_id +
                ", vod_timed=" + vod_timed +
                '}';
    }
}
