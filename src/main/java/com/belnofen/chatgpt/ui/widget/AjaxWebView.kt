/*
 * A WebView that exposes native ajax, success, error and getTarget methods to page JavaScript. It
 * holds a link string and onSuccess and onError callbacks as plain mutable properties for callers
 * to set. Both constructors call setupWebView, so setup runs once per instance. The OkHttp client
 * is built by a native invoke the first time it is read.
 */
package com.belnofen.chatgpt.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.nmmedit.protect.NativeUtil
import okhttp3.OkHttpClient

class AjaxWebView : WebView {
    var link: String = ""
    var onError: ((error: String) -> Unit)? = null
    var onSuccess: ((png: String) -> Unit)? = null

    /**
     * There is no three-argument constructor, so inflation from XML goes through the two-argument
     * form; both forms end in setupWebView.
     */
    constructor(context: Context) : super(context) {
        setupWebView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupWebView()
    }

    companion object {
        init {
            NativeUtil.classes4Init0(188)
        }
    }

    class AjaxWebChromeClient : WebChromeClient() {
        companion object {
            init {
                NativeUtil.classes4Init0(317)
            }
        }

        external override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean
    }

    /**
     * Android calls JavaScript interface methods on a WebView background thread, not the main
     * thread, so work here must not touch views directly.
     */
    @JavascriptInterface
    external fun ajax(req: String?): String

    @JavascriptInterface
    external fun success(res: String?)

    @JavascriptInterface
    external fun error(res: String?)

    @JavascriptInterface
    external fun getTarget(): String

    @SuppressLint("JavascriptInterface")
    external fun setupWebView()

    /**
     * lazy runs invoke once, on first access, and caches the result. The default synchronized mode
     * means concurrent first reads still build only one client.
     */
    val okHttpClient: OkHttpClient by lazy(object : Function0<OkHttpClient> {
        external override fun invoke(): OkHttpClient
    })
}
