/* Stand-in for PRDownloader (com.downloader), which no registry serves: called when a download is paused. */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
