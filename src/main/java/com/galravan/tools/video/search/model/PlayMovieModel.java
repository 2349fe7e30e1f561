/*
 * Carries one playable item: a title, its play URL and two flags, select and isDian. It implements
 * Serializable and its fields are only Strings and booleans, so an instance can go through Java
 * serialization as it is.
 */
package com.galravan.tools.video.search.model;

import java.io.Serializable;

import app.util.StringAppender;

public class PlayMovieModel implements Serializable {
    private String title;
    private String playUrl;
    private boolean select;
    /**
     * Accessed as isDian() and setDian(), so the getter has the same name as the field.
     */
    private boolean isDian;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDian() {
        return isDian;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDian(boolean dian) {
        isDian = dian;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("PlayMovieModel{title='");
        StringAppender.appendSeparated(builder, title, '\'', ", playUrl='");
        StringAppender.appendSeparated(builder, playUrl, '\'', ", select=");
        // Booleans go in bare after their labels, and the output ends with isDian and the closing
        // brace.
        return builder.append(select).append(", isDian=").append(isDian).append('}').toString();
    }
}
