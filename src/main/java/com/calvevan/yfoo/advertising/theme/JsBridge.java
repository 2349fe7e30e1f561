/*
 * Holds a Broswer and exposes close, refresh and runCode with @JavascriptInterface. Once added to
 * a WebView, page scripts can call these methods, all of which are native.
 */
package com.calvevan.yfoo.advertising.theme;

import android.webkit.JavascriptInterface;

import com.nmmedit.protect.NativeUtil;

class JsBridge {
    public final Broswer broswer;

    static {
        NativeUtil.classes4Init0(47);
    }

    public JsBridge(Broswer broswer) {
        this.broswer = broswer;
    }

    /**
     * Calls from page script arrive on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public native void close();

    @JavascriptInterface
    public native void refresh();

    @JavascriptInterface
    public native void runCode(String code);

}
