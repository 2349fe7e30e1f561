/*
 * Carries the full detail record of one title: descriptive strings such as name, actors, director
 * and synopsis, numeric ids and counters, and two nested objects, AreaBean and YearBean, that each
 * hold an id and a name. Every String getter maps null to "". getArea and getYear map a null
 * nested object to a fresh empty one, so display code can chain getArea().getName() without null
 * checks. Int and long fields left unset read as 0. toString reads the fields directly and
 * bypasses these defaults.
 */
package com.galravan.tools.video.waijudi.bean.response;

public class MoviesDetailsBean {

    /**
     * May be null, which getArea hides. area_id below is a separate int, and nothing in this class
     * keeps it in step with area.getId().
     */
    private AreaBean area;
    private int area_id;
    private int collection_times;
    private String createtime;
    /**
     * Stored as a String, unlike the int id, so an absent value reads as "" rather than 0.
     */
    private String drama_id;
    private int id;
    private int is_collection;
    private int is_end;
    private int is_vip;
    private String name;
    private int playback_times;
    private String screenwriter;
    private int serial;
    private int state_id;
    private int status;
    private int totals;
    private int type_id;
    private String type_name;
    private String updatetime;
    private String vod_actor;
    private String vod_blurb;
    private String vod_content;
    private String vod_director;
    private int vod_douban_id;
    private String vod_douban_score;
    private String vod_letter;
    private int vod_line_id;
    /**
     * A plain name value stored next to vod_line_id. This class never checks the two against each
     * other.
     */
    private String vod_line_name;
    private String vod_logogram;
    private String vod_pic;
    private String vod_remarks;
    private String vod_sub;
    /**
     * Held as a long here, so values beyond the int range fit. DramaBean keeps its vod_timed as an
     * int.
     */
    private long vod_timed;
    /**
     * May be null; see getYear.
     */
    private YearBean year;
    private int year_id;

    public AreaBean getArea() {
        if (area == null) {
            // Builds a new AreaBean on every call without storing it, so changes made to the
            // returned object are lost. Its getName yields "" and its getId yields 0.
            return new AreaBean();
        }
        return area;
    }

    public int getArea_id() {
        return area_id;
    }

    public int getCollection_times() {
        return collection_times;
    }

    public String getCreatetime() {
        // Timestamps are kept as the strings received and never parsed here, and a missing one
        // reads as "".
        if (createtime == null) {
            return "";
        }
        return createtime;
    }

    public String getDrama_id() {
        if (drama_id == null) {
            return "";
        }
        return drama_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getIs_end() {
        return is_end;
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

    public String getScreenwriter() {
        if (screenwriter == null) {
            return "";
        }
        return screenwriter;
    }

    public int getSerial() {
        return serial;
    }

    public int getState_id() {
        return state_id;
    }

    public int getStatus() {
        return status;
    }

    public int getTotals() {
        return totals;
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

    public String getUpdatetime() {
        if (updatetime == null) {
            return "";
        }
        return updatetime;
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

    public String getVod_content() {
        if (vod_content == null) {
            return "";
        }
        return vod_content;
    }

    public String getVod_director() {
        if (vod_director == null) {
            return "";
        }
        return vod_director;
    }

    public int getVod_douban_id() {
        return vod_douban_id;
    }

    public String getVod_douban_score() {
        // The score is kept as text, so callers that parse it as a number must handle the ""
        // returned for a missing score.
        if (vod_douban_score == null) {
            return "";
        }
        return vod_douban_score;
    }

    public String getVod_letter() {
        if (vod_letter == null) {
            return "";
        }
        return vod_letter;
    }

    public int getVod_line_id() {
        return vod_line_id;
    }

    public String getVod_line_name() {
        if (vod_line_name == null) {
            return "";
        }
        return vod_line_name;
    }

    public String getVod_logogram() {
        if (vod_logogram == null) {
            return "";
        }
        return vod_logogram;
    }

    public String getVod_pic() {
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

    public long getVod_timed() {
        return vod_timed;
    }

    public YearBean getYear() {
        if (year == null) {
            // Works like getArea: a fresh, unstored YearBean whose name is "" and id is 0, built
            // again on each call.
            return new YearBean();
        }
        return year;
    }

    public int getYear_id() {
        return year_id;
    }

    public void setArea(AreaBean area) {
        // Accepts null. getArea then substitutes a new empty AreaBean on every read.
        this.area = area;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setCollection_times(int collection_times) {
        this.collection_times = collection_times;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDrama_id(String drama_id) {
        // Stores null as given. The "" default is applied only when getDrama_id reads the value.
        this.drama_id = drama_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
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

    public void setScreenwriter(String screenwriter) {
        this.screenwriter = screenwriter;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public void setVod_content(String vod_content) {
        this.vod_content = vod_content;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public void setVod_douban_id(int vod_douban_id) {
        this.vod_douban_id = vod_douban_id;
    }

    public void setVod_douban_score(String vod_douban_score) {
        this.vod_douban_score = vod_douban_score;
    }

    public void setVod_letter(String vod_letter) {
        this.vod_letter = vod_letter;
    }

    public void setVod_line_id(int vod_line_id) {
        this.vod_line_id = vod_line_id;
    }

    public void setVod_line_name(String vod_line_name) {
        this.vod_line_name = vod_line_name;
    }

    public void setVod_logogram(String vod_logogram) {
        this.vod_logogram = vod_logogram;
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

    public void setVod_timed(long vod_timed) {
        this.vod_timed = vod_timed;
    }

    public void setYear(YearBean year) {
        // Accepts null. getYear then hands out a new empty YearBean on every read.
        this.year = year;
    }

    public void setYear_id(int year_id) {
        this.year_id = year_id;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null area or year appears as null, and a set area or year is
        // printed through its own toString.
        return "MoviesDetailsBean{" +
                "area=" + area +
                ", area_id=" + area_id +
                ", collection_times=" + collection_times +
                ", createtime='" + createtime + '\'' +
                ", drama_id='" + drama_id + '\'' +
                ", id=" + id +
                ", is_collection=" + is_collection +
                ", is_end=" + is_end +
                ", is_vip=" + is_vip +
                ", name='" + name + '\'' +
                ", playback_times=" + playback_times +
                ", screenwriter='" + screenwriter + '\'' +
                ", serial=" + serial +
                ", state_id=" + state_id +
                ", status=" + status +
                ", totals=" + totals +
                ", type_id=" + type_id +
                ", type_name='" + type_name + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", vod_actor='" + vod_actor + '\'' +
                ", vod_blurb='" + vod_blurb + '\'' +
                ", vod_content='" + vod_content + '\'' +
                ", vod_director='" + vod_director + '\'' +
                ", vod_douban_id=" + vod_douban_id +
                ", vod_douban_score='" + vod_douban_score + '\'' +
                ", vod_letter='" + vod_letter + '\'' +
                ", vod_line_id=" + vod_line_id +
                ", vod_line_name='" + vod_line_name + '\'' +
                ", vod_logogram='" + vod_logogram + '\'' +
                ", vod_pic='" + vod_pic + '\'' +
                ", vod_remarks='" + vod_remarks + '\'' +
                ", vod_sub='" + vod_sub + '\'' +
                ", vod_timed=" + vod_timed +
                ", year=" + year +
                ", year_id=" + year_id +
                '}';
    }

    /**
     * Id and name of the title's area. getArea returns a blank instance of this class when none is
     * set.
     */
    public static class AreaBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            // A null name reads as "", so getArea().getName() is "" both when area is missing and
            // when its name is.
            if (name == null) {
                return "";
            }
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Shows the raw name, so a null name prints as null even though getName returns "".
            return "AreaBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Same shape as AreaBean, used for the year value.
     */
    public static class YearBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            // As in AreaBean, so getYear().getName() is "" whether the year or its name is
            // missing.
            if (name == null) {
                return "";
            }
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Prints the raw name, so null appears as null here.
            return "YearBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
