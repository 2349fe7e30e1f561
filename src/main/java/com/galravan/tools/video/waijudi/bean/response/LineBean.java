/*
 * Describes one playback line: its name, line id, an is_encryption int and an episode URL. It also
 * holds an isChecked flag that starts false and changes only through setChecked.
 */
package com.galravan.tools.video.waijudi.bean.response;

public class LineBean {

    private boolean isChecked = false;
    private int is_encryption;
    private String name;
    private String vod_drama_url;
    private int vod_line_id;

    public int getIs_encryption() {
        return is_encryption;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getVod_drama_url() {
        // Unlike getName, this returns the raw field, so it is null when the URL was never set.
        return vod_drama_url;
    }

    public int getVod_line_id() {
        return vod_line_id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIs_encryption(int is_encryption) {
        this.is_encryption = is_encryption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVod_drama_url(String vod_drama_url) {
        this.vod_drama_url = vod_drama_url;
    }

    public void setVod_line_id(int vod_line_id) {
        this.vod_line_id = vod_line_id;
    }

    @Override
    public String toString() {
        return "LineBean{" +
                "isChecked=" + isChecked +
                ", is_encryption=" + is_encryption +
                ", name='" + name + '\'' +
                ", vod_line_id=" + vod_line_id +
                ", vod_drama_ur='" + vod_drama_url + '\'' +
                '}';
    }
}
