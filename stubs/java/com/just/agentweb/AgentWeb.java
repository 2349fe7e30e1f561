/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves.
 * AgentWeb.with(activity).setAgentWebParent(parent, lp)...createAgentWeb().ready().go(url) creates a real
 * WebView (or takes the one given to setWebView), puts it with a thin progress indicator in a FrameLayout
 * added to parent with lp, installs the given clients and loads url. The indicator follows the page's load
 * progress and hides at 100. */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final Activity activity;
    private final WebView webView;
    private final WebCreator webCreator;
    private final AgentWebSettings settings;

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        webView = b.webView != null ? b.webView : new WebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar indicator = null;
        if (b.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setIndeterminate(false);
            indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            indicator.setProgressBackgroundTintList(ColorStateList.valueOf(0x00000000));
            int height = Math.max(1, (int) (2 * activity.getResources().getDisplayMetrics().density + 0.5f));
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (b.parent != null) {
            if (b.layoutParams != null) {
                b.parent.addView(frame, b.layoutParams);
            } else {
                b.parent.addView(frame);
            }
        }
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= 21) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebViewClient client = b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.openOtherPageWays = b.openOtherPageWays;
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new ChromeRelay(b.webChromeClient != null ? b.webChromeClient : new WebChromeClient(), indicator));
        webCreator = new WebCreator(webView, frame);
        settings = new AgentWebSettings(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public AgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Goes back one page; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Builder of an AgentWeb; every setter returns the builder. */
    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        int indicatorColor;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        WebView webView;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar of this colour across the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator(int color) {
            this.useIndicator = true;
            this.indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        /** Links no app can open are dropped; the WebViewClient always does so, so this only keeps the chain. */
        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** The created AgentWeb before its first page: ready() then go(url). */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads url (nothing for an empty one) and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    /** Moves the indicator and passes every call on to the code's chrome client. */
    private static final class ChromeRelay extends android.webkit.WebChromeClient {
        private final android.webkit.WebChromeClient target;
        private final ProgressBar indicator;

        ChromeRelay(android.webkit.WebChromeClient target, ProgressBar indicator) {
            this.target = target;
            this.indicator = indicator;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            target.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            target.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            target.onReceivedIcon(view, icon);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            target.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            target.onHideCustomView();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return target.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return target.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return target.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return target.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            target.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            target.onPermissionRequest(request);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return target.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return target.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onCloseWindow(WebView window) {
            target.onCloseWindow(window);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return target.getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return target.getVideoLoadingProgressView();
        }
    }
}
