/*
 * Takes text confirmed in a text-input dialog, shows a loading dialog and sends the text as the qq
 * query parameter of a GET request. QqResponseCallback handles the reply.
 */
package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;

import com.galravan.tools.manager.VideoParseDialogs;
import com.galravan.tools.utils.DialogUtils;

class QqLookupListener implements VideoParseDialogs.TextInputCallback {
    public final Activity activity;
    /**
     * Two references are kept: activity hosts the loading dialog and the error toasts, and context
     * hosts the image dialog.
     */
    public final Context context;

    public QqLookupListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onTextConfirmed(String text) {
        DialogUtils.showLoadingDialog(activity);
        String url = "https://xiaoapi.cn/API/bq_mym.php?type=json&qq=" + text;
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).build().execute(new QqResponseCallback(this));
    }
}
