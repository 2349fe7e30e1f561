package com.galravan.tools.utils;

import com.google.gson.annotations.SerializedName;

/**
 * One hero of the game's hero list (herolist.json), read with Gson: "ename" is the hero's number,
 * which names its pictures (heroimg/105/105.jpg), and "cname" the name shown under the picture.
 */
public class HeroInfo {

    @SerializedName("ename")
    private int heroId;

    @SerializedName("cname")
    private String id;

    /** The hero's number. */
    public int getHeroId() {
        return heroId;
    }

    /** The hero's name (the label of the list row). */
    public String getId() {
        return id;
    }
}
