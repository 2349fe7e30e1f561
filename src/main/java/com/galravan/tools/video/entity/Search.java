package com.galravan.tools.video.entity;

import java.io.Serializable;

import sitemode.SiteModes;

/**
 * One searchable video source: where to search (searchUrl with %s for the keyword, sent by
 * method GET or POST), and the regular expressions that pull results, details and episodes out of
 * its pages. Built in code by SearchMethod and read by Gson from the "video" array of the video
 * config, so the field names are the JSON keys.
 */
public class Search implements ISite, Serializable {
    /** Episode links play directly. */
    public static final int MODE_LINK = 0;
    /** Episode links are play pages that must be parsed first. */
    public static final int MODE_PARSE = 1;

    private int sourceId;
    private String siteName;
    private String hostUrl;
    private String searchUrl;
    private String resultFind;
    private DetailFind detailFind;
    private String playerFind;
    private String method;
    private int signal;
    private int mode;

    public Search() {
    }

    public Search(int sourceId, String siteName, String hostUrl, String searchUrl, String resultFind,
                  DetailFind detailFind, String playerFind, String method, int signal, int mode) {
        this.sourceId = sourceId;
        this.siteName = siteName;
        this.hostUrl = hostUrl;
        this.searchUrl = searchUrl;
        this.resultFind = resultFind;
        this.detailFind = detailFind;
        this.playerFind = playerFind;
        this.method = method;
        this.signal = signal;
        this.mode = mode;
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public String getSiteName() {
        return siteName;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public String getResultFind() {
        return resultFind;
    }

    public DetailFind getDetailFind() {
        return detailFind;
    }

    public String getPlayerFind() {
        return playerFind;
    }

    /** "GET" or "POST". */
    public String getMethod() {
        return method;
    }

    @Override
    public int getSignal() {
        return signal;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public boolean isParse() {
        return mode == MODE_PARSE;
    }

    @Override
    public String getModeText() {
        return SiteModes.getModeText(this);
    }

    /**
     * The two expressions for a detail page: infoFind captures the synopsis, imageFind the
     * poster address. Either may be empty.
     */
    public static class DetailFind implements Serializable {
        private String infoFind;
        private String imageFind;

        public DetailFind() {
        }

        public DetailFind(String infoFind, String imageFind) {
            this.infoFind = infoFind;
            this.imageFind = imageFind;
        }

        public String getInfoFind() {
            return infoFind;
        }

        public String getImageFind() {
            return imageFind;
        }
    }
}
