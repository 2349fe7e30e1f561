/*
 * Shows a loading dialog and returns an unbuilt GET builder for url; the caller must build and
 * execute it, and the dialog stays up until something dismisses it.
 */
package com.galravan.tools.helper;

import android.content.Context;

import com.galravan.tools.utils.DialogUtils;

public final class HttpRequestFactory {
    public static com.zhy.http.okhttp.builder.GetBuilder getRequestBuilder(Context context, String url) {
        DialogUtils.showLoadingDialog(context);
        return com.zhy.http.okhttp.OkHttpUtils.get().url(url);
    }
}
