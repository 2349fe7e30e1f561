package com.galravan.tools.entity;

/**
 * A mirror site offered in a list: icon address, title and subtitle.
 */
public class MirrorImageModel {
    private String url;
    private String title;
    private String subtitle;

    public MirrorImageModel() {
    }

    public MirrorImageModel(String url, String title, String subtitle) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
