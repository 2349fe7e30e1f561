/*
 * Copy-link button handler: closes the download dialog, puts the download URL on the clipboard as
 * plain text and shows a confirmation alert over the browser activity.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.tapadoo.alerter.Alerter;

/**
 * 复制链接点击监听器
 */
class CopyLinkClickListener implements View.OnClickListener {
    private final DownloadDialogShowListener dialogShowListener;

    CopyLinkClickListener(DownloadDialogShowListener dialogShowListener) {
        this.dialogShowListener = dialogShowListener;
    }

    @Override
    public void onClick(View v) {
        dialogShowListener.dialog.dismiss();

        // 复制下载连接至剪贴板
        Activity activity = dialogShowListener.downloadListener.browserActivity;
        activity.getApplicationContext();
        // 获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("clipboard", dialogShowListener.url);
        cm.setPrimaryClip(mClipData);
        Alerter.create(dialogShowListener.downloadListener.browserActivity)
                .setTitle("复制成功")
                .setText("链接已成功复制到剪切板")
                .setBackgroundColorInt(-11751600)
                .show();
    }
}
