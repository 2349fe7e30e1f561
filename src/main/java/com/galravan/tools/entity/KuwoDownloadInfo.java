package com.galravan.tools.entity;

/**
 * One downloadable quality of a song: the name of that quality shown in the list, the address it
 * downloads from and the file name it is saved under.
 */
public class KuwoDownloadInfo {
    private String title;
    private String url;
    private String fileName;

    public KuwoDownloadInfo() {
    }

    public KuwoDownloadInfo(String title, String url, String fileName) {
        this.title = title;
        this.url = url;
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
