/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the page client base class.
 * Web addresses (http, https, file, about, data, javascript, blob) load in the WebView; any other scheme
 * (an app link such as weixin:// or intent://) is handed to another app with ACTION_VIEW, unless
 * AgentWeb was built with OpenOtherPageWays.DISALLOW, in which case it is dropped. A link that no app can
 * open is dropped too. */
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl() == null ? null : request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url);
    }

    boolean handleUrl(WebView view, String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase()) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return false;
            default:
                break;
        }
        if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW) {
            return true;
        }
        try {
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException | SecurityException e) {
            // no app for this link: drop it
        }
        return true;
    }
}
