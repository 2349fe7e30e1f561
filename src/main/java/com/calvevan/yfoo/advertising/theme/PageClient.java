/*
 * WebViewClient tied to one Broswer that handles page-finished and both forms of URL-loading
 * interception in native code. The String overload is the older callback, and the
 * WebResourceRequest overload is marked as requiring API level LOLLIPOP. For both, returning true
 * means the client handled the URL, and returning false lets the WebView load it.
 */
package com.calvevan.yfoo.advertising.theme;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.nmmedit.protect.NativeUtil;

class PageClient extends WebViewClient {

    public final Broswer broswer;

    static {
        NativeUtil.classes4Init0(277);
    }

    public PageClient(Broswer broswer) {
        this.broswer = broswer;
    }

    @Override
    public native void onPageFinished(WebView view, String url);

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public native boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    @Override
    public native boolean shouldOverrideUrlLoading(WebView view, String url);
}
