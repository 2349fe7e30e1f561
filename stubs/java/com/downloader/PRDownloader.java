/* Stand-in for PRDownloader (com.downloader), which no registry serves: downloads a URL into dirPath/fileName
 * over OkHttp, on a background thread, reporting start, progress and the outcome on the main thread. */
package com.downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PRDownloader {
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops the download with this id (the value start() returned); its cancel listener is called. */
    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
