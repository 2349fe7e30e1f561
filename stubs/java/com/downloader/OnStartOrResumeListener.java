/* Stand-in for PRDownloader (com.downloader), which no registry serves: called when a download starts. */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
