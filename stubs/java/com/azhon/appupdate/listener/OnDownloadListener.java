/* Stand-in for AppUpdate 3.x (com.azhon.appupdate), which no registry serves: download progress callback. */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** max = total bytes (-1 when unknown), progress = bytes received. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
