/*
 * Gson model for one track record, with nested models for payment info, MV payment info and fee
 * type. Every field is bound by @SerializedName, which maps snake_case keys such as content_type
 * to camelCase fields. Numbers and flags use boxed types, so a missing key gives null rather than
 * 0 or false. Getters and setters only read and write the fields, with no parsing or checks.
 * Nested objects are built by Gson from the JSON object under the named key.
 */
package com.galravan.tools.entity;

import com.google.gson.annotations.SerializedName;

public class KuwoMusicData {

    @SerializedName("name")
    private String name;
    @SerializedName("album")
    private String album;
    @SerializedName("artist")
    private String artist;
    @SerializedName("pic")
    private String pic;
    @SerializedName("pic120")
    private String pic120;
    /**
     * Integer, so an absent key yields null; unboxing it into an int throws NullPointerException.
     */
    @SerializedName("duration")
    private Integer duration;
    /**
     * Filled from the nested "payInfo" object, or null when that key is absent.
     */
    @SerializedName("payInfo")
    private PayInfoDTO payInfo;
    @SerializedName("online")
    private Integer online;
    @SerializedName("isstar")
    private Integer isstar;
    @SerializedName("barrage")
    private String barrage;
    @SerializedName("artistid")
    private Integer artistid;
    @SerializedName("albumid")
    private Integer albumid;
    /**
     * The annotation fixes the JSON key, so the field name can differ from it without breaking
     * parsing.
     */
    @SerializedName("content_type")
    private String contentType;
    /**
     * Kept as a String; callers must parse it themselves if they need a number.
     */
    @SerializedName("score100")
    private String score100;
    @SerializedName("track")
    private Integer track;
    /**
     * Boolean, whereas hasmv below is an Integer, so the two flags are read differently.
     */
    @SerializedName("hasLossless")
    private Boolean hasLossless;
    @SerializedName("hasmv")
    private Integer hasmv;
    /**
     * Stored as received; no date parsing happens here.
     */
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("albumpic")
    private String albumpic;
    @SerializedName("pay")
    private String pay;
    @SerializedName("originalsongtype")
    private Integer originalsongtype;
    @SerializedName("ad_type")
    private String adType;
    @SerializedName("ad_subtype")
    private String adSubtype;
    /**
     * A separate nested model from payInfo; its play and down fields are Integers, unlike
     * payInfo's Strings.
     */
    @SerializedName("mvpayinfo")
    private MvpayinfoDTO mvpayinfo;
    @SerializedName("tme_musician_adtype")
    private String tmeMusicianAdtype;
    /**
     * rid and musicrid below are separate fields; nothing here keeps them consistent.
     */
    @SerializedName("rid")
    private String rid;
    /**
     * A String kept next to the Integer duration; no code links or checks the two values.
     */
    @SerializedName("songTimeMinutes")
    private String songTimeMinutes;
    @SerializedName("musicrid")
    private String musicrid;
    /**
     * Boxed like hasLossless, so null means the key was missing, not false.
     */
    @SerializedName("isListenFee")
    private Boolean isListenFee;

    public String getAdSubtype() {
        return adSubtype;
    }

    public String getAdType() {
        return adType;
    }

    public String getAlbum() {
        return album;
    }

    public Integer getAlbumid() {
        return albumid;
    }

    public String getAlbumpic() {
        return albumpic;
    }

    public String getArtist() {
        return artist;
    }

    public Integer getArtistid() {
        return artistid;
    }

    public String getBarrage() {
        return barrage;
    }

    public String getContentType() {
        return contentType;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * May return null; writing the result straight into a boolean would throw
     * NullPointerException.
     */
    public Boolean getHasLossless() {
        return hasLossless;
    }

    public Integer getHasmv() {
        return hasmv;
    }

    /**
     * Same null caveat as getHasLossless when the key was missing.
     */
    public Boolean getIsListenFee() {
        return isListenFee;
    }

    public Integer getIsstar() {
        return isstar;
    }

    public String getMusicrid() {
        return musicrid;
    }

    public MvpayinfoDTO getMvpayinfo() {
        return mvpayinfo;
    }

    public String getName() {
        return name;
    }

    public Integer getOnline() {
        return online;
    }

    public Integer getOriginalsongtype() {
        return originalsongtype;
    }

    public String getPay() {
        return pay;
    }

    public PayInfoDTO getPayInfo() {
        return payInfo;
    }

    public String getPic() {
        return pic;
    }

    public String getPic120() {
        return pic120;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getRid() {
        return rid;
    }

    public String getScore100() {
        return score100;
    }

    public String getSongTimeMinutes() {
        return songTimeMinutes;
    }

    public String getTmeMusicianAdtype() {
        return tmeMusicianAdtype;
    }

    public Integer getTrack() {
        return track;
    }

    public void setAdSubtype(String adSubtype) {
        this.adSubtype = adSubtype;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumid(Integer albumid) {
        this.albumid = albumid;
    }

    public void setAlbumpic(String albumpic) {
        this.albumpic = albumpic;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setArtistid(Integer artistid) {
        this.artistid = artistid;
    }

    public void setBarrage(String barrage) {
        this.barrage = barrage;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setHasLossless(Boolean hasLossless) {
        this.hasLossless = hasLossless;
    }

    public void setHasmv(Integer hasmv) {
        this.hasmv = hasmv;
    }

    public void setIsListenFee(Boolean isListenFee) {
        this.isListenFee = isListenFee;
    }

    public void setIsstar(Integer isstar) {
        this.isstar = isstar;
    }

    public void setMusicrid(String musicrid) {
        this.musicrid = musicrid;
    }

    public void setMvpayinfo(MvpayinfoDTO mvpayinfo) {
        this.mvpayinfo = mvpayinfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public void setOriginalsongtype(Integer originalsongtype) {
        this.originalsongtype = originalsongtype;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setPayInfo(PayInfoDTO payInfo) {
        this.payInfo = payInfo;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic120(String pic120) {
        this.pic120 = pic120;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setScore100(String score100) {
        this.score100 = score100;
    }

    public void setSongTimeMinutes(String songTimeMinutes) {
        this.songTimeMinutes = songTimeMinutes;
    }

    public void setTmeMusicianAdtype(String tmeMusicianAdtype) {
        this.tmeMusicianAdtype = tmeMusicianAdtype;
    }

    public void setTrack(Integer track) {
        this.track = track;
    }

    /**
     * Holds the three integer values read from the "mvpayinfo" object; absent keys stay null.
     */
    public static class MvpayinfoDTO {
        @SerializedName("vid")
        private Integer vid;
        @SerializedName("play")
        private Integer play;
        @SerializedName("down")
        private Integer down;

        public Integer getDown() {
            return down;
        }

        public Integer getPlay() {
            return play;
        }

        public Integer getVid() {
            return vid;
        }

        public void setDown(Integer down) {
            this.down = down;
        }

        public void setPlay(Integer play) {
            this.play = play;
        }

        public void setVid(Integer vid) {
            this.vid = vid;
        }
    }

    /**
     * Payment details read from the "payInfo" object: integer flags, a nested fee type, and
     * several values kept as strings.
     */
    public static class PayInfoDTO {
        @SerializedName("cannotOnlinePlay")
        private Integer cannotOnlinePlay;
        @SerializedName("cannotDownload")
        private Integer cannotDownload;
        /**
         * Maps the snake_case key refrain_start; refrain_end below is mapped the same way.
         */
        @SerializedName("refrain_start")
        private Integer refrainStart;
        @SerializedName("refrain_end")
        private Integer refrainEnd;
        @SerializedName("download")
        private String download;
        /**
         * Parsed into FeeTypeDTO, which keeps only the "album" key of that object.
         */
        @SerializedName("feeType")
        private FeeTypeDTO feeType;
        /**
         * A String here, while the field of the same name in MvpayinfoDTO is an Integer.
         */
        @SerializedName("down")
        private String down;
        @SerializedName("limitfree")
        private Integer limitfree;
        @SerializedName("ndown")
        private String ndown;
        /**
         * A String, unlike the Integer play in MvpayinfoDTO.
         */
        @SerializedName("play")
        private String play;
        @SerializedName("nplay")
        private String nplay;
        /**
         * Maps overseas_nplay; overseas_ndown below follows the same scheme.
         */
        @SerializedName("overseas_nplay")
        private String overseasNplay;
        @SerializedName("overseas_ndown")
        private String overseasNdown;

        public Integer getCannotDownload() {
            return cannotDownload;
        }

        public Integer getCannotOnlinePlay() {
            return cannotOnlinePlay;
        }

        public String getDown() {
            return down;
        }

        public String getDownload() {
            return download;
        }

        public FeeTypeDTO getFeeType() {
            return feeType;
        }

        public Integer getLimitfree() {
            return limitfree;
        }

        public String getNdown() {
            return ndown;
        }

        public String getNplay() {
            return nplay;
        }

        public String getOverseasNdown() {
            return overseasNdown;
        }

        public String getOverseasNplay() {
            return overseasNplay;
        }

        public String getPlay() {
            return play;
        }

        public Integer getRefrainEnd() {
            return refrainEnd;
        }

        public Integer getRefrainStart() {
            return refrainStart;
        }

        public void setCannotDownload(Integer cannotDownload) {
            this.cannotDownload = cannotDownload;
        }

        public void setCannotOnlinePlay(Integer cannotOnlinePlay) {
            this.cannotOnlinePlay = cannotOnlinePlay;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setFeeType(FeeTypeDTO feeType) {
            this.feeType = feeType;
        }

        public void setLimitfree(Integer limitfree) {
            this.limitfree = limitfree;
        }

        public void setNdown(String ndown) {
            this.ndown = ndown;
        }

        public void setNplay(String nplay) {
            this.nplay = nplay;
        }

        public void setOverseasNdown(String overseasNdown) {
            this.overseasNdown = overseasNdown;
        }

        public void setOverseasNplay(String overseasNplay) {
            this.overseasNplay = overseasNplay;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setRefrainEnd(Integer refrainEnd) {
            this.refrainEnd = refrainEnd;
        }

        public void setRefrainStart(Integer refrainStart) {
            this.refrainStart = refrainStart;
        }

        /**
         * Only "album" is bound; Gson by default skips other keys in the feeType object.
         */
        public static class FeeTypeDTO {
            @SerializedName("album")
            private String album;

            public String getAlbum() {
                return album;
            }

            public void setAlbum(String album) {
                this.album = album;
            }
        }
    }
}
