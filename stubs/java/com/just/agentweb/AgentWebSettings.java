/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the settings holder of an AgentWeb;
 * getWebSettings() is the WebView's own WebSettings. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettings {
    private final WebView webView;

    AgentWebSettings(WebView webView) {
        this.webView = webView;
    }

    public WebSettings getWebSettings() {
        return webView.getSettings();
    }
}
