/*
 * A WebView that turns on JavaScript, turns off caching, keeps navigation on the current page's
 * scheme and host, and registers itself with page scripts under the name "app". The page reads the
 * target string through getTarget, makes HTTP calls through ajax using one shared OkHttp client,
 * and passes its result back through success, which forwards it to onSuccess. Set link and
 * onSuccess before the page runs, because the bridge methods read them at each call. viewCache
 * remembers findViewById lookups until clearViewCache empties it.
 */
package com.galravan.tools.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

class ParseWebView : WebView {

    var onSuccess: ((String) -> Unit)? = null
    /**
     * Entries stay until clearViewCache is called, so a view that has since been removed can still
     * be returned.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Built on the first ajax call and then reused. Connect and read each time out after 5 s.
     * Redirects are not followed, so a 3xx response reaches the script along with its headers.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .build()
    }

    fun clearViewCache() {
        this.viewCache.clear()
    }

    /**
     * Checks the cache first, then searches this view's hierarchy. Only found views are stored, so
     * an id that is missing is searched for again on every call.
     */
    fun getCachedView(viewId: Int): View? {
        var view: View? = this.viewCache[viewId]
        if (view == null) {
            view = this.findViewById(viewId)
            if (view != null) {
                this.viewCache[viewId] = view
            }
        }
        return view
    }

    var link = ""
    constructor(context: Context) : super(context) {
        initWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initWebView()
    }

    @SuppressLint("JavascriptInterface")
    fun initWebView() {
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webChromeClient = ConsoleChromeClient()
        // The bridge is for the page the app loads: links and scripts can't take the view to
        // another site.
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val page = Uri.parse(view.url.orEmpty())
                val next = Uri.parse(url)
                return next.scheme != page.scheme || next.host != page.host
            }
        }
        // The @JavascriptInterface methods become window.app.*. Bridge calls run on a WebView
        // background thread, so ajax can block in execute without freezing the UI.
        addJavascriptInterface(this, "app")
    }

    @JavascriptInterface
    fun getTarget(): String {
        return link
    }

    @Throws(IOException::class)
    @JavascriptInterface
    fun ajax(json: String): String {
        println(json)
        // The input needs "url" and "method", or JSONException is thrown. "data" becomes a
        // form-encoded body, and "header" is an object of header names to values.
        val jsonObj = JSONObject(json)
        val requestBuilder = Request.Builder()
            .url(jsonObj.getString("url"))
            .method(
                jsonObj.getString("method"),
                if (jsonObj.has("data")) RequestBody.create(
                    "application/x-www-form-urlencoded".toMediaTypeOrNull(),
                    jsonObj.getString("data")
                ) else null
            )
        if (jsonObj.has("header")) {
            val headers = jsonObj.getJSONObject("header")
            headers.keys().forEach {
                val value = headers.getString(it)
                requestBuilder.addHeader(it, value)
            }
        }
        val request = requestBuilder.build()

        // Blocks until a response arrives or a timeout fires. An IOException passes back to the
        // calling script.
        val response = okHttpClient.newCall(request).execute()
        val result = JSONObject()
        val resHeader = JSONObject()
        // headers[key] gives a single value per name, so a repeated header keeps only one of its
        // values.
        response.headers.names().forEach { key ->
            key?.run { resHeader.put(key, response.headers[key]) }
        }
        result.put("header", resHeader)
        result.put("body", response.body?.string())
        // The reply is a JSON string of the form {"header": {...}, "body": "..."}, with the body
        // read in full.
        return result.toString()
    }

    @JavascriptInterface
    fun success(str: String) {
        // This runs on the bridge thread, so the callback is not on the main thread.
        onSuccess?.invoke(str)
    }

    class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(
            consoleMessage: ConsoleMessage?
        ): Boolean {
            val mesString = "onConsoleMessage" +
                    " lineIn:" + consoleMessage?.lineNumber() +
                    ",mes:" + consoleMessage?.message()
            println(mesString)
            // True marks the message as handled after it is printed to stdout.
            return true
        }
    }
}
