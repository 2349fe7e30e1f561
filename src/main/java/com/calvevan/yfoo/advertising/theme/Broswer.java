/*
 * Activity hosting a WebView, with onCreate, onDestroy and its other methods in native code.
 * DelayedTask, JsBridge and PageClient each hold a Broswer. The static accessors let code outside
 * the class read the WebView, read or write loadState, and call the private OooO0o0.
 */
package com.calvevan.yfoo.advertising.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.nmmedit.protect.NativeUtil;

public class Broswer extends Activity {

    private Activity activity;

    private WebView webView;
    /**
     * Holds -1 until setLoadState or the native code assigns another value.
     */
    private int loadState = -1;

    static {
        NativeUtil.classes4Init0(155);
    }

    public static int getLoadState(Broswer broswer) {
        return broswer.loadState;
    }

    public static WebView getWebView(Broswer broswer) {
        return broswer.webView;
    }

    public static void setLoadState(Broswer broswer, int loadState) {
        broswer.loadState = loadState;
    }

    /**
     * Static route to the private native OooO0o0, since it cannot be called from outside the
     * class.
     */
    public static void runPrivateNative(Broswer broswer) {
        broswer.OooO0o0();
    }

    private native void OooO0o0();

    public native void OooO0o();

    public native void OooO0oO();

    public native void OooO0oo(int value);

    @Override
    @SuppressLint("JavascriptInterface")
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

}
