package com.galravan.tools.entity;

/**
 * A constellation the widget can show (read with Gson): its name, the page of its fortune and
 * its icon.
 */
public class ConstellationData {
    private String name;
    private String url;
    private String img;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
