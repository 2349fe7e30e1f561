/*
 * Download button handler: closes the dialog and queues the URL with the system DownloadManager,
 * saving into the public Downloads folder under a name guessed from the URL, content disposition
 * and MIME type; any failure is shown as a toast.
 */
package com.galravan.tools.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;

import com.galravan.tools.utils.ToastUtils2;

/**
 * 下载对话框点击确认按钮监听器
 */
class DownloadClickListener implements View.OnClickListener {
    private final DownloadDialogShowListener dialogShowListener;

    DownloadClickListener(DownloadDialogShowListener dialogShowListener) {
        this.dialogShowListener = dialogShowListener;
    }

    @Override
    public void onClick(View v) {
        try {
            dialogShowListener.dialog.dismiss();
            // 设置请求下载链接
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(dialogShowListener.url));
            // 允许媒体扫描
            request.allowScanningByMediaScanner();
            // 通知栏设置
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedOverMetered(true);
            // 在下载界面中可见
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverRoaming(true);
            // 根据链接推测文件名
            String fileName = URLUtil.guessFileName(
                    dialogShowListener.url,
                    dialogShowListener.contentDisposition,
                    dialogShowListener.mimeType);
            // 设置下载文件保存的路径和文件名
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // 添加一个下载任务
            DownloadManager downloadManager = (DownloadManager) dialogShowListener.downloadListener
                    .browserActivity.getSystemService(Context.DOWNLOAD_SERVICE);
            // The returned download id is not kept, so progress and completion show only in the
            // system notification and the downloads UI.
            downloadManager.enqueue(request);
        } catch (Exception e) {
            dialogShowListener.dialog.dismiss();
            ToastUtils2.showDefault("下载失败，失败原因：" + e);
        }
    }
}
