/*
 * Holds one track record as Gson fills it from JSON, with each field bound to the key named in its
 * @SerializedName, plus a nested list of KbpsListDTO entries. The getters and setters only store
 * and return values and check nothing, so any key missing from the JSON leaves its field null,
 * kbpsList included.
 */
package com.galravan.tools.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicData {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("pic")
    private String pic;
    @SerializedName("singer")
    private String singer;
    /**
     * This is the list Gson built, or null when the key is absent, so check for null before
     * iterating it.
     */
    @SerializedName("kbpsList")
    private List<KbpsListDTO> kbpsList;

    public String getId() {
        return id;
    }

    public List<KbpsListDTO> getKbpsList() {
        return kbpsList;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getSinger() {
        return singer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKbpsList(List<KbpsListDTO> kbpsList) {
        this.kbpsList = kbpsList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Being static, it needs no enclosing MusicData to be created. The no-argument constructor
     * leaves every field null for deserialization, while the four-argument one builds an entry by
     * hand with all values kept as strings.
     */
    public static class KbpsListDTO {

        @SerializedName("code")
        private String code;
        @SerializedName("type")
        private String type;
        @SerializedName("kbps")
        private String kbps;
        @SerializedName("suffix")
        private String suffix;

        public KbpsListDTO() {

        }

        public KbpsListDTO(String code, String type, String kbps, String suffix) {
            this.code = code;
            this.type = type;
            this.kbps = kbps;
            this.suffix = suffix;
        }

        public String getCode() {
            return code;
        }

        public String getKbps() {
            return kbps;
        }

        public String getSuffix() {
            return suffix;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setKbps(String kbps) {
            this.kbps = kbps;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
