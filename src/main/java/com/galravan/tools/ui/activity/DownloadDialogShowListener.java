/*
 * Holds the parameters of one download request and, once the dialog is on screen, swaps in custom
 * click handlers for its two buttons; DownloadClickListener and CopyLinkClickListener then read
 * the dialog, URL, content disposition and MIME type from this object's fields.
 */
package com.galravan.tools.ui.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * 下载对话框显示监听器
 */
class DownloadDialogShowListener implements DialogInterface.OnShowListener {
    final BrowserDownloadListener downloadListener;
    final AlertDialog dialog;
    final String url;
    final String contentDisposition;
    final String mimeType;

    DownloadDialogShowListener(BrowserDownloadListener downloadListener, AlertDialog dialog,
                              String url, String contentDisposition, String mimeType) {
        this.downloadListener = downloadListener;
        this.dialog = dialog;
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // AlertDialog buttons exist only after the dialog is shown, so the handlers are attached
        // here and not when the dialog is built.
        Button posivtiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        posivtiveButton.setOnClickListener(new DownloadClickListener(this));

        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(new CopyLinkClickListener(this));
    }
}
