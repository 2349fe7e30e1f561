/*
 * Opens one of several bundled HTML5 pages in a full-screen WebView, chosen by the intent's "name"
 * extra. Entry is gated first: unless VipFunctionManager.requireVipFunction returns true for that
 * name, the activity finishes before any layout is set. Once through, it clears all JavaScript web
 * storage and sets up the WebView for scripts, pop-up windows and a fit-to-width viewport. It then
 * loads the matching asset page. Back closes the activity rather than moving through the page
 * history.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.gyf.immersionbar.ImmersionBar;

public class BrowserToolsActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public WebView root;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传递的名字参数

        boolean isVip = VipFunctionManager.getInstance().requireVipFunction(this,getIntent().getStringExtra("name"));
        if (isVip) {
            // 用户是VIP用户，不执行finish()
        } else {
            // 用户不是VIP用户，执行finish()
            finish();
            // This return is needed; without it the code below would build and load a page for an
            // activity that is already finishing.
            return;
        }
        setContentView(R.layout.activity_browser_tools);
        // root is bound from the layout, so this call must come after setContentView.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // 清除网页的本地存储数据
        WebStorage.getInstance().deleteAllData();
        root.getSettings().setJavaScriptEnabled(true);
        root.setWebViewClient(new WebViewClient());
        root.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        root.setWebChromeClient(new WebChromeClient());//辅助WebView处理Javascript的对话框
        root.setOverScrollMode(View.OVER_SCROLL_NEVER);
        root.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        root.getSettings().setLoadWithOverviewMode(true);
        root.getSettings().setUseWideViewPort(true);
        // 根据传递的名字参数加载不同的入口页面
        if (getIntent().getStringExtra("name").equals("2048")) {
            root.loadUrl("file:///android_asset/2048/index.html");
        }
        if (getIntent().getStringExtra("name").equals("见缝插针")) {
            root.loadUrl("file:///android_asset/jianfengchazhen/index.html");
        }
        if (getIntent().getStringExtra("name").equals("一个都不能死")) {
            root.loadUrl("file:///android_asset/yigedoubunengsi/index.html");
        }
        if (getIntent().getStringExtra("name").equals("黑白棋")) {
            root.loadUrl("file:///android_asset/heibaiqi/index.html");
        }
        if (getIntent().getStringExtra("name").equals("切积木")) {
            root.loadUrl("file:///android_asset/qiejimu/index.html");
        }
        if (getIntent().getStringExtra("name").equals("魔方")) {
            root.loadUrl("file:///android_asset/mofang/index.html");
        }
        if (getIntent().getStringExtra("name").equals("色彩敏感度测试")) {
            root.loadUrl("file:///android_asset/se/index.html");
        }
        if (getIntent().getStringExtra("name").equals("扑克牌配对")) {
            root.loadUrl("file:///android_asset/pukepaipeidui/index.html");
        }


    }



    @Override
    public void onBackPressed() {
        finish();
    }


}
