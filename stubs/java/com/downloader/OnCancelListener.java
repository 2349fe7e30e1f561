/* Stand-in for PRDownloader (com.downloader), which no registry serves: called when a download is cancelled. */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
