/*
 * Tears down a WebView, ignoring null; an exception skips the remaining steps and is only printed.
 */
package com.galravan.tools.helper

import android.webkit.WebView

object WebViewCleaner {
                fun clearWebView(webView: WebView?) { try { if (webView != null) { webView.clearHistory(); webView.clearCache(true); webView.loadUrl("about:blank"); webView.freeMemory(); webView.pauseTimers(); webView.destroy() } } catch (e: Exception) { e.printStackTrace() } }
}
