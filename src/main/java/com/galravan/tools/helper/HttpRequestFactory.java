package com.galravan.tools.helper;

import android.content.Context;

import com.galravan.tools.utils.DialogUtils;

public final class HttpRequestFactory {
    public static o0O00oO0.OooO0o_2 getRequestBuilder(Context context, String url) {
        // The loading dialog is shown before the request is built, so the caller must dismiss it.
        DialogUtils.showLoadingDialog(context);
        return com.zhy.http.okhttp.OooO0O0_2.OooO0Oo().OooO0oo(url);
    }
}
