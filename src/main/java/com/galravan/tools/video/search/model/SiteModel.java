/*
 * Holds a site's name with its signal and two flags, and sorts by signal.
 */
package com.galravan.tools.video.search.model;

public class SiteModel implements Comparable<SiteModel> {
    private String site;
    private int signal;
    private boolean movieJiexi;
    /**
     * Backs isSelect() and setSelect(), and starts false.
     */
    private boolean isSelect;

    @Override
    public int compareTo(SiteModel o) {
        // Sorts by descending signal, as OkModel does. With this at 7 and o at 3 the result is 3 -
        // 7 = -4, so 7 comes first.
        return o.getSignal() - this.signal;
    }

    public int getSignal() {
        return signal;
    }

    public String getSite() {
        return site;
    }

    public boolean isMovieJiexi() {
        return movieJiexi;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMovieJiexi(boolean movieJiexi) {
        this.movieJiexi = movieJiexi;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
