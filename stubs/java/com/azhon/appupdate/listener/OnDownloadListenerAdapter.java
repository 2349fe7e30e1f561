/* Stand-in for AppUpdate 3.x (com.azhon.appupdate), which no registry serves: OnDownloadListener with empty
 * bodies, to override only what is needed. */
package com.azhon.appupdate.listener;

import java.io.File;

public class OnDownloadListenerAdapter implements OnDownloadListener {
    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void error(Exception e) {
    }
}
