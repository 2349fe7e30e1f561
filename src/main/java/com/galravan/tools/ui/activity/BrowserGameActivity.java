/*
 * Opens the intent's "url" extra in a full-screen WebView with the system bars hidden, and allows
 * JavaScript and window.open. The page gets a wide viewport in overview mode, so it is scaled to
 * fit the screen width. Back closes the activity at once rather than stepping through the page
 * history.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class BrowserGameActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public WebView root;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_tools);
        // Binding must follow setContentView, because root is looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        root.getSettings().setJavaScriptEnabled(true);
        root.setWebViewClient(new WebViewClient());
        root.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        root.setWebChromeClient(new WebChromeClient());//辅助WebView处理Javascript的对话框
        root.setOverScrollMode(View.OVER_SCROLL_NEVER);
        root.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        root.getSettings().setLoadWithOverviewMode(true);
        root.getSettings().setUseWideViewPort(true);
        root.loadUrl(getIntent().getStringExtra("url"));


    }


    @Override
    public void onBackPressed() {
        finish();
    }


}
