/*
 * A WebView subclass whose setup and script loading are native methods. Constructing it
 * immediately calls setupWebView with the given context. It nests a WebChromeClient with native
 * console-message handling and a bridge class whose onJumpCompleted is marked for page JavaScript.
 */
package com.belnofen.chatgpt.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.nmmedit.protect.NativeUtil

class ECommerceWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    companion object {
        init {
            NativeUtil.classes4Init0(316)
        }
    }

    class ECommerceChromeClient : WebChromeClient() {
        companion object {
            init {
                NativeUtil.classes4Init0(223)
            }
        }

        external override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean
    }

    class ECommerceJsBridge {
        companion object {
            init {
                NativeUtil.classes4Init0(153)
            }
        }

        /**
         * Only methods annotated this way are callable from page JavaScript once an instance is
         * registered with addJavascriptInterface.
         */
        @JavascriptInterface
        external fun onJumpCompleted(url: String)
    }

    /**
     * Runs after the WebView superclass constructor, so the view exists before setupWebView
     * touches it.
     */
    init {
        setupWebView(context)
    }

    private external fun setupWebView(context: Context)

    external fun loadScript(script: String)
}
