/*
 * Handles WebView download requests: blob URLs are passed back to BrowserActivity.downBlobUrl,
 * while any other URL opens a dialog whose two buttons DownloadDialogShowListener wires up to
 * download the file or copy the link once it is shown.
 */
package com.galravan.tools.ui.activity;

import android.view.Window;
import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 浏览器下载监听器
 */
class BrowserDownloadListener implements DownloadListener {
    /**
     * Package-visible so the dialog helpers can reach the activity through this listener.
     */
    final BrowserActivity browserActivity;

    BrowserDownloadListener(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        try {
            if (browserActivity.isBlobUrl(url)) {
                browserActivity.downBlobUrl(url);
            } else {
                // The buttons get null listeners here so the dialog builds them; the real handlers
                // are set in onShow, and each one dismisses the dialog itself.
                final AlertDialog dialog = new MaterialAlertDialogBuilder(browserActivity)
                        .setPositiveButton("下载文件", null)
                        .setNegativeButton("复制链接", null)
                        .create();
                dialog.setTitle("下载");
                dialog.setMessage(url);
                dialog.setOnShowListener(new DownloadDialogShowListener(
                        this, dialog, url, contentDisposition, mimeType));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
