/*
 * A browser screen with a toolbar, built on the AppActivity base. initView sets up the toolbar,
 * the bar colours and a JavaScript-enabled WebView. initData then loads the "url" extra, or shows
 * it as escaped text when it is not an http, https or file address. A page title fills the toolbar
 * only when no title extra was given. Back walks the page history before closing, and the menu
 * reloads, hides the toolbar, copies the URL or opens it elsewhere.
 */
package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class BrowserV2Activity extends com.belnofen.app.AppActivity {
	
    /**
     * Static accessors let the anonymous chrome client read the title and toolbar of the activity
     * passed in.
     */
    public static String getActivityTitle(BrowserV2Activity activity){
        return activity.mTitle;
    }

    public static Toolbar getToolbar(BrowserV2Activity activity){
        return activity.mToolbar;
    }

    /**
     * Copies the file in 1444-byte chunks, and try-with-resources closes both streams even when a
     * read or write fails. If the source does not exist nothing is opened, so no destination file
     * is created. Errors are printed rather than thrown.
     */
    public void copyFile (String from, String to) {
		try {
			int byteread;
            File file = new File(from);
            if (file.exists()) {
                try (InputStream inputStream = new FileInputStream(from);
                     FileOutputStream fileOutputStream = new FileOutputStream(to)) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteread);
                    }
                }
            }
			new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {

					}
				});
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
    
    
	
    /**
     * Asks Glide to download the image at key at its original size (Integer.MIN_VALUE), and get()
     * blocks the calling thread until that finishes. Returns the cached file's absolute path, or
     * null if the wait is interrupted or the download fails.
     */
    private String getImagePath(String key) {
        Future<File> future = Glide
            .with(this)
            .load(key).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String url = null;
        try {
            File file = future.get();
            url = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return url;
    }
	
    /**
     * The WebView from R.id.web, assigned in initView; initData and the menu use it, so initView
     * must run before initData.
     */
    private WebView mAgentWeb;
    private Toolbar mToolbar;

    private String mTitle;

    /**
     * The request-based overload forwards to the string overload, which returns false, so every
     * link loads inside this WebView.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            String url = webResourceRequest.getUrl().toString();
            return shouldOverrideUrlLoading(webView,url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return false;
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
			
		}
		

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // A title passed in by the caller takes priority; the page title is used only when
            // that extra was null or empty.
            if(TextUtils.isEmpty(getActivityTitle(BrowserV2Activity.this))){
                getToolbar(BrowserV2Activity.this).setTitle(title);
            }
        }

    };

    public static void open(Context context, String url, String title){
        context.startActivity(new Intent(context, BrowserV2Activity.class)
                .putExtra("url", url)
                .putExtra("title", title)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser_v2;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");

        // Anything other than an http, https or file URL is treated as text. It is HTML-escaped
        // and shown in a padded box, so a value like a<b> appears literally instead of being
        // parsed as markup.
        if(!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://")){
            String data = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "  <head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
                "   <meta charset=\"UTF-8\">" +
                "    <meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">\n" +
                "    <title>查看内容</title>\n" +
                "  </head>\n" +
                "  <body>\n" +
                "    <div style='background:#fff3e8;border-radius:5px;margin:20px;padding: 20px;white-space:normal; word-break:break-all;'>" + TextUtils.htmlEncode(url) + "</div>\n" +
                "  </body>\n" +
                "</html>\n";
            System.out.println(data);
            mAgentWeb.loadDataWithBaseURL(null,
                data,
                "text/html",
                "utf-8",
                "");
        }

        else
            mAgentWeb.loadUrl(url);
    }

    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra("title");
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.app_name) : mTitle);

        setStatusBarTheme(Color.WHITE, true);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> finish());

        mAgentWeb = findViewById(R.id.web);

        mAgentWeb.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAgentWeb.setWebChromeClient(mWebChromeClient);
        mAgentWeb.setWebViewClient(mWebViewClient);

        mAgentWeb.getSettings().setJavaScriptEnabled(true);
        mAgentWeb.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));



    }

	@Override
	public void onBackPressed(){
		// Steps back through the page history first; back closes the screen only when no history
		// is left.
		if (!mAgentWeb.canGoBack()) {
			finish();
		}
		else {
			mAgentWeb.goBack();
		}
	}
	//创建菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids drive onOptionsItemSelected: 0 reloads and is always shown as an icon, 3 hides
		// the action bar, 1 copies the URL and 2 opens it in another app. All items share order 0,
		// so they are listed in the order they are added.
		menu.add(0, 0, 0, "刷新当前网页").setIcon(R.drawable.ic_baseline_refresh_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 3, 0, "全屏显示");
		menu.add(0, 1, 0, "复制网址");
		menu.add(0, 2, 0, "在浏览器打开");
		
		return super.onCreateOptionsMenu(menu);
	}
	//点击菜单
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		String title = (String) item.getTitle();
		if (id == 0) {
			mAgentWeb.reload();

		}
		if (id == 1) {
			ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
			cmb.setPrimaryClip(ClipData.newPlainText("clipboard", mAgentWeb.getUrl()));
			Toast.makeText(this, "已复制链接", Toast.LENGTH_LONG).show();

		}
		if (id == 2) {
			try {
				// ACTION_VIEW lets another installed app handle the current URL; a failure such as
				// no matching activity is printed and shown in a toast.
				Uri uri = Uri.parse(mAgentWeb.getUrl());
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(uri);
				startActivity(intent);
			}
			catch(Exception e){
				e.printStackTrace();
				Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
			}
		}
		if (id == 3) {
			getSupportActionBar().hide();
		}
		return super.onOptionsItemSelected(item);
	}
	
	
    /**
     * 设置虚拟栏背景色
     *
     * @param color 需要设置的颜色
     */
    public void setNavigationBarBackgroundColor(@ColorInt int color){
        getWindow().setNavigationBarColor(color);
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param dark 是否为黑色
     */
    public void setStatusBarTextColor(boolean dark) {
        // The light-status-bar flag needs API 23 and makes the status bar icons dark; on older
        // versions nothing changes. setSystemUiVisibility replaces all other visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 设置状态栏主题
     *
     * @param color 需要设置的颜色
     * @param dark  状态栏的字体颜色是否为黑色
     */
    public void setStatusBarTheme(final @ColorInt int color, boolean dark){
	
        getWindow().setStatusBarColor(color);
        setStatusBarTextColor(dark);
		setNavigationBarBackgroundColor(color);
    }
    

    /**
     * 改变toolbar
     * @param id 布局id
     * @param title 标题
     */
    public void setupToolbarAsBack(@IdRes int id, String title) {
        Toolbar toolbar = findViewById(id);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // The back listener and up arrow are set only when setSupportActionBar has left an action
        // bar in place.
        if (getSupportActionBar() != null) {
            toolbar.setNavigationOnClickListener(v -> finish());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
