/*
 * Represents one search hit that can be sorted by signal and shown through the ISite and
 * ISearchResult views. Its ISearchResult answers are built from its fields: content joins date and
 * type, image is img and source is flag. Site name, source id and tag are fixed values. Sorting
 * and the parse flag come straight from signal and movieJiexi.
 */
package com.galravan.tools.video.search.model;

import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.ISite;

import app.util.StringAppender;

import sitemode.SiteModes;

public class OkModel implements Comparable<OkModel>, ISite, ISearchResult {
    private String href;
    private String title;
    private String type;
    private String date;
    private String mainUrl;
    private String flag;
    private String img;
    private boolean movieJiexi;
    private int signal;

    @Override
    public int compareTo(OkModel o) {
        // Sorts by descending signal. With this at 5 and o at 2 the result is 2 - 5 = -3, so the
        // entry with 5 sorts first.
        return o.getSignal() - this.signal;
    }

    @Override
    public String getContent() {
        // Joins with a newline. A field never set shows up as the text null through string
        // concatenation.
        return getDate() + "\n" + getType();
    }

    public String getDate() {
        return date;
    }

    public String getFlag() {
        return flag;
    }

    public String getHref() {
        return href;
    }

    @Override
    public String getImage() {
        return getImg();
    }

    public String getImg() {
        return img;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    @Override
    public String getModeText() {
        return SiteModes.getModeText(this);
    }

    @Override
    public int getSignal() {
        return signal;
    }

    @Override
    public String getSiteName() {
        // Fixed answers whatever the fields hold: site name null, source id 0 and tag empty.
        return null;
    }

    @Override
    public String getSource() {
        return getFlag();
    }

    @Override
    public int getSourceId() {
        return 0;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isMovieJiexi() {
        return movieJiexi;
    }

    @Override
    public boolean isParse() {
        // The parse flag is movieJiexi as passed to setMovieJiexi, and it stays false until then.
        return isMovieJiexi();
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setMovieJiexi(boolean movieJiexi) {
        this.movieJiexi = movieJiexi;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("OkModel{href='");
        StringAppender.appendSeparated(builder, href, '\'', ", title='");
        StringAppender.appendSeparated(builder, title, '\'', ", type='");
        StringAppender.appendSeparated(builder, type, '\'', ", date='");
        StringAppender.appendSeparated(builder, date, '\'', ", mainUrl='");
        StringAppender.appendSeparated(builder, mainUrl, '\'', ", flag='");
        StringAppender.appendSeparated(builder, flag, '\'', ", img='");
        StringAppender.appendSeparated(builder, img, '\'', ", movieJiexi=");
        // signal closes the output and, like movieJiexi, is appended without quotes.
        return builder.append(movieJiexi).append(", signal=").append(signal).append('}').toString();
    }
}
