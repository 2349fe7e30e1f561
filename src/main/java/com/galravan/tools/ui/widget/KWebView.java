/*
 * A WebView that, after a page load finishes, reads the rendered HTML back into Java and passes it
 * to an HtmlCallback. onPageFinished calls getHtml, which starts a 50 ms timer and then, on the
 * main thread, loads a javascript: URL that sends the html element's inner markup to the injected
 * "java_obj" bridge. JsBridge.getSource hands that string to the callback: a false result starts
 * another fetch, and a true result clears any pending timer. The CompositeDisposable is the shared
 * state: each fetch clears the older timer first, and detaching from the window clears it as well.
 */
package com.galravan.tools.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public class KWebView extends WebView {

    /**
     * May be null; then fetched HTML is dropped and no retry is made.
     */
    private HtmlCallback htmlCallback;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    public static HtmlCallback getHtmlCallback(KWebView kWebView) {
        return kWebView.htmlCallback;
    }

    public static void requestHtml(KWebView kWebView) {
        kWebView.getHtml();
    }

    public KWebView(Context context) {
        super(context);
        initSettings();
    }

    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public KWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        addJavascriptInterface(new JsBridge(this), "java_obj");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http(s) links are loaded; other schemes are swallowed
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Loading the URL here and returning true keeps http(s) navigation inside this
                    // view.
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                final String url = view.getUrl();
                // A fetch starts only when the finished URL equals the view's current URL;
                // otherwise nothing is requested.
                if (TextUtils.equals(s, url)) {
                    requestHtml(KWebView.this);
                }
                super.onPageFinished(view, s);
            }
        });
    }

    /**
     * getSource calls this from the JavaScript bridge thread, so it is synchronized, and the timer
     * result is delivered on the main thread through observeOn, where loadUrl can run.
     */
    private synchronized void getHtml(){
        disposables.clear();
        disposables.addAll(
                Observable.timer(50L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribe(this::loadPageSource)
        );
    }

    /**
     * The timer's Long value is ignored; the page reports its markup wrapped in "<head>" and
     * "</head>".
     */
    private void loadPageSource(Long aLong) throws Throwable {
        final String js = "javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
        loadUrl(js);
    }

    /**
     * Casts the context to Activity, so the view must be created with an Activity context.
     */
    public void disposeOnUiThread() {
        ((Activity) getContext()).runOnUiThread(disposables::clear);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeOnUiThread();
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    public class JsBridge {
        public KWebView webView;

        public JsBridge(KWebView webView) {
            this.webView = webView;
        }

        @JavascriptInterface
        public void getSource(String html) {
            // A rejected page source triggers another fetch
            if (getHtmlCallback(KWebView.this) != null && !getHtmlCallback(KWebView.this).onHtmlReceived(html)) {
                requestHtml(KWebView.this);
                return;
            }
            // Reached when the callback accepted the source, which ends pending fetches.
            if (getHtmlCallback(KWebView.this) != null) {
                disposeOnUiThread();
            }
        }
    }

    public interface HtmlCallback {
        boolean onHtmlReceived(String html);
    }

}
