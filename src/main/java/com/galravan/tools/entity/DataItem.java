package com.galravan.tools.entity;

/**
 * One entry of a picture list page: the address it points to and its title.
 */
public class DataItem {
    private final String url;
    private final String title;

    public DataItem(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
