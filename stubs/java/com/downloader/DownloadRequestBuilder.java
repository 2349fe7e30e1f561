/* Stand-in for PRDownloader (com.downloader), which no registry serves: collects a download's settings. */
package com.downloader;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    String userAgent;
    final Map<String, String> headers = new LinkedHashMap<>();

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Sets the User-Agent header sent with the request. */
    public DownloadRequestBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /** Builds the request; start() runs it. */
    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
