/*
 * Hosts an in-app web browser built on AgentWeb that opens the URL passed in the launching intent,
 * but only after a VIP check passes. Every resource request is checked against HostsFilter, and
 * the verdict for each exact URL string is cached in loadedUrls. Downloads go to
 * BrowserDownloadListener: blob URLs are fetched inside the page by injected JavaScript, which
 * passes a base64 data URL back through the "java" bridge to be saved as a PNG, while other URLs
 * get a download dialog. Long-pressing an image opens a preview that can save it from Glide's
 * download cache. The chrome client's custom-view callbacks drive a landscape fullscreen overlay
 * on the window's decor view.
 */
package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.HostsFilter;
import com.galravan.tools.utils.ImageUtils;
import com.galravan.tools.utils.PreferenceCache;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.PopupCallback;

public class BrowserActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public LinearLayout root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tips_layout)
    public LinearLayout tipsLayout;
    @BindView(R.id.close_tips)
    public FrameLayout closeTipsLyaout;
    /**
     * Kept in a field because the popup callback's onCreated reads it to recolour the text views,
     * so it has to be assigned before show() is called.
     */
    private ConfirmPopupView mCloseTipsDialog;

    private AgentWeb mAgentWeb;
    private static String TAG = "BrowserActivity";
    /**
     * customView, fullscreenContainer and customViewCallback are set together in showCustomView
     * and cleared in hideCustomView; a non-null customView means fullscreen mode is active.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params, shared by the overlay added to the decor view and by the video view
     * placed inside it.
     */
    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private String imagePath1=null;
    // 等待页面回传数据的blob下载数
    private int pendingBlobDownloads = 0;

    // 加载过的url
    private Map<String, Boolean> loadedUrls = new ConcurrentHashMap<>();
    /**
     * Cancels any page with an SSL error, filters every subresource through HostsFilter, and
     * leaves navigation decisions to the superclass.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is aborted with no prompt to proceed, so such pages never display.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            boolean isBlocked;

            // 检查缓存
            if (loadedUrls.containsKey(url)) {
                isBlocked = loadedUrls.get(url);
            } else {
                isBlocked = HostsFilter.isBlockedUrl(url);
                loadedUrls.put(url, isBlocked);
            }

            if (isBlocked) {
                // A blocked URL gets HostsFilter's replacement response in place of the network
                // fetch.
                return HostsFilter.createBlockedResponse();
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            boolean isBlocked;

            // 检查缓存
            if (loadedUrls.containsKey(url)) {
                isBlocked = loadedUrls.get(url);
            } else {
                isBlocked = HostsFilter.isBlockedUrl(url);
                loadedUrls.put(url, isBlocked);
            }

            if (isBlocked) {
                return HostsFilter.createBlockedResponse();
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    /**
     * Blob URLs can only be resolved inside the page that created them, so this injects a script
     * that GETs the blob, reads it as a data URL and hands it to window.java.down, the bridge
     * registered in onCreate. URLs that do not start with "blob" are ignored.
     */
    void downBlobUrl(String lastLoadUrl){
        if (lastLoadUrl.startsWith("blob")) {
            String js = "javascript:" +
                    "  var request = new XMLHttpRequest();" +
                    "        request.open('GET', '" + lastLoadUrl + "', true);" +
                    "        request.setRequestHeader('Content-type', 'text/plain');" +
                    "        request.responseType = 'blob';" +
                    "        request.onload = function (e) {" +
                    "            console.log('执行测试:'+this.status);" +
                    "            if (this.status === 200) {" +
                    "                var blobFile = this.response;" +
                    "                var reader = new FileReader();" +
                    "                reader.readAsDataURL(blobFile);" +
                    "                reader.onloadend = function() {" +
                    "                var base64data = reader.result;" +
                    "                window.java.down(base64data);" +
                    "                }" +
                    "             }" +
                    "        };" +
                    "        request.send();";
            // The counter is raised before the script runs so that down() accepts exactly one
            // callback per request; it is synchronized because down() runs on the JavaScript
            // bridge thread.
            synchronized (this) {
                pendingBlobDownloads++;
            }
            // Loading a javascript: URL runs the script in the current page and does not navigate
            // away.
            mAgentWeb.getWebCreator().getWebView().loadUrl(js);
        }
    }

    /**
     * Consumes one pending blob download, returning false when none is outstanding so that calls
     * to java.down the page makes unprompted are dropped. Example: after two downBlobUrl calls the
     * counter is 2, the first two callbacks pass, and a third returns false.
     */
    private synchronized boolean takePendingBlobDownload() {
        if (pendingBlobDownloads <= 0) {
            return false;
        }
        pendingBlobDownloads--;
        return true;
    }
    /**
     * Blocks on Glide's download future, so it must run off the main thread. Integer.MIN_VALUE for
     * both sizes is Glide's original-size marker. It returns null if the download fails or is
     * interrupted.
     */
    private String getImagePath(String url){
        Future future = Glide.with(BrowserActivity.this)
                .load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        String imagePath = null;
        try {
            imagePath = ((File) future.get()).getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return imagePath;
    }
    /**
     * Closes the loading dialog once the page reaches 100 percent, mirrors the page title into the
     * toolbar, and routes HTML5 fullscreen requests to showCustomView and hideCustomView.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            consoleMessage.message();
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                // Closes the loading dialog that onCreate showed before the first load.
                DialogUtils.dismissCurrentDialog();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            toolbar.setTitle(title);
        }

        @Override
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }


    };
     /**
      * Package-private so that BrowserDownloadListener can use it; null or empty input gives
      * false, and only the exact "blob:" prefix counts.
      */
     boolean isBlobUrl(String lastLoadUrl){
         if (TextUtils.isEmpty(lastLoadUrl)){
             return false;
         }

        if (lastLoadUrl.startsWith("blob:")){
            return true;
        }

        return false;
    }
    @OnClick(R.id.close_tips)
    public void closeTips() {
        mCloseTipsDialog = new XPopup.Builder(this)
                .setPopupCallback(new PopupCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        mCloseTipsDialog.getContentTextView().setTextColor(Color.BLACK);
                        mCloseTipsDialog.getConfirmTextView().setTextColor(getResources().getColor(R.color.colorAccent));
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return false;
                    }

                    @Override
                    public void beforeShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }
                })
                .asConfirm("温馨提示", "确定以后不再提示？", "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PreferenceCache.put("BrowserActivityTips", false);
                        tipsLayout.setVisibility(View.GONE);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false);
        mCloseTipsDialog.show();
    }
    /**
     * Copies s to t in 1444-byte chunks. Example: a 3000-byte file is read as 1444, 1444 and 112
     * bytes, and the running totals 1444, 2888 and 3000 are printed. A missing source writes
     * nothing and raises no error, so callers check whether t exists.
     */
    public void copyFile(String s, String t) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(s); //读入原文件
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(s); //读入原文件
                     FileOutputStream fs = new FileOutputStream(t)) {
                byte[] buffer = new byte[1444];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
                }
            }
            //在主线程运行
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable(){
                @Override
                public void run() {
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
            if (t != null) {
                new File(t).delete();
            }
        }
    }
    @Override
    public void onBackPressed() {
        if (!mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // VIP权限验证
        if (!VipFunctionManager.getInstance().requireVipFunction(this, getIntent().getStringExtra("名称"))) {
            finish();
            return;
        }

        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Defaults to true, so the tips bar is shown until the user confirms the close prompt.
        boolean tips = (boolean) PreferenceCache.get("BrowserActivityTips", true);
        if (!tips) {
            tipsLayout.setVisibility(View.GONE);
        }

        DialogUtils.showLoadingDialog(this);

        // The hosts list loads in the background, and the four fixed hosts below are added to the
        // filter directly.
        HostsFilter.loadHostsAsync(this);

        HostsFilter.addHost("p.qlogo.cn");
        HostsFilter.addHost("dd-static.jd.com");
        HostsFilter.addHost("v.bjbkh.net");
        HostsFilter.addHost("s.pc.qq.com");

        // A fully transparent colour makes AgentWeb's progress indicator invisible, and DISALLOW
        // stops links from handing off to other apps. go() starts loading the URL taken from the
        // intent extra.
        mAgentWeb = AgentWeb.with(this)//传入 activity or fragment
                .setAgentWebParent(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor("#00000000"))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("网址"));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Resets the user agent to the platform default WebView string.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));
        mAgentWeb.getWebCreator().getWebView().getSettings().setBuiltInZoomControls(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setDisplayZoomControls(false);
        // Wide viewport together with overview mode fits desktop-width pages to the screen; pinch
        // zoom stays enabled while the on-screen zoom buttons are hidden.
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);


        // Registered as "java" to match window.java.down in downBlobUrl's script. down() runs on
        // the bridge thread; it drops calls with no pending request, makes sure the folder exists,
        // and decodes and writes on a new thread.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void down(String base64) throws Exception {
                if (!takePendingBlobDownload()) {
                    return;
                }
                if (!FileUtils.exists(FileUtils.getStorageRoot().concat("/夸父工具箱/浏览器下载/"))) {
                    FileUtils.createDirectory(FileUtils.getStorageRoot().concat("/夸父工具箱/浏览器下载/"));
                }
                new Thread(()->saveImage(base64)).start();
            }
            /**
             * 保存图片
             * @param base64Data
             */
            private void saveImage(String base64Data) {
                // The name is the current millisecond time with a fixed .png extension, whatever
                // type the blob actually had.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/夸父工具箱/浏览器下载/"+System.currentTimeMillis()+".png";
                try {
                    boolean b= com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(path,ImageUtils.decodeBase64(base64Data));
                    if (b){//成功
                        Alerter.create(BrowserActivity.this).setTitle(R.string.保存成功)
                                .setText(BrowserActivity.this.getString(R.string.已保存到) + path)
                                .setBackgroundColorInt(BrowserActivity.this.getResources().getColor(R.color.success)).show();
                        // The scan broadcast lets the media store and gallery pick up the new
                        // file.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + path)));
                    }else {//失败
                        Alerter.create(BrowserActivity.this).setTitle("保存失败")
                                .setText("保存失败,请检查存储权限")
                                .setBackgroundColorInt(BrowserActivity.this.getResources().getColor(R.color.error)).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Alerter.create(BrowserActivity.this).setTitle("保存失败")
                            .setText("保存失败，失败原因："+e)
                            .setBackgroundColorInt(BrowserActivity.this.getResources().getColor(R.color.error)).show();
                }
            }
        }, "java");


        // Only image hits open the save dialog and consume the press; any other hit returns false
        // so the WebView's default long-press handling still runs.
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                    String imgUrl = hitTestResult.getExtra();
                    final AlertDialog dialog = new MaterialAlertDialogBuilder(BrowserActivity.this).create();
                    View dialogView = View.inflate(BrowserActivity.this, R.layout.dialog_tp, null);
                    dialog.setView(dialogView);
                    dialog.show();
                    ImageView imageView = dialogView.findViewById(R.id.imageView);
                    MaterialButton button1 = dialogView.findViewById(R.id.button1);
                    MaterialButton button2 = dialogView.findViewById(R.id.button2);
                    button1.setText(R.string.取消);
                    button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
                    button1.setTextColor(getResources().getColor(R.color.editTextColor));
                    button2.setText(R.string.保存);
                    button2.setBackgroundColor(getResources().getColor(R.color.zts));
                    button2.setTextColor(getResources().getColor(R.color.white));
                    // thumbnail(0.1f) first shows a tenth-size version while the full image loads.
                    Glide.with(BrowserActivity.this)
                            .load(imgUrl)
                            .thumbnail(0.1f).dontAnimate()
                            .priority(Priority.IMMEDIATE)
                            .into(imageView);

                    button1.setOnClickListener(v1 -> dialog.dismiss());

                    // Saving runs on a new thread because getImagePath blocks on the download. The
                    // extension is .gif when the preview decoded as a GifDrawable and .png
                    // otherwise, and since copyFile swallows its errors, success is judged only by
                    // whether the target file exists.
                    button2.setOnClickListener(v2 -> {
                        dialog.dismiss();
                        try {
                            DialogUtils.showLoadingDialog(BrowserActivity.this);
                            new Thread(() -> {
                                if (!FileUtils.exists(FileUtils.getStorageRoot().concat("/夸父工具箱/图片/"))) {
                                    FileUtils.createDirectory(FileUtils.getStorageRoot().concat("/夸父工具箱/图片/"));
                                }
                                final String savePath;
                                if (imageView.getDrawable() instanceof GifDrawable) {
                                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                            "/夸父工具箱/图片/" + System.currentTimeMillis() + ".gif";
                                } else {
                                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                            "/夸父工具箱/图片/" + System.currentTimeMillis() + ".png";
                                }
                                copyFile(getImagePath(imgUrl), savePath);
                                if (!new File(savePath).exists()) {
                                    BrowserActivity.this.runOnUiThread(() -> {
                                        DialogUtils.dismissCurrentDialog();
                                        Alerter.create(BrowserActivity.this).setTitle("保存失败")
                                                .setText("保存失败,请检查存储权限")
                                                .setBackgroundColorInt(BrowserActivity.this.getResources().getColor(R.color.error)).show();
                                    });
                                    return;
                                }
                                // The media scan starts on the UI thread; its completion callback
                                // broadcasts the URI, closes the loading dialog and shows the
                                // success alert.
                                BrowserActivity.this.runOnUiThread(new Thread(() -> MediaScannerConnection.scanFile(BrowserActivity.this, new String[]{savePath}, null, (path1, uri) -> {
                                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    scanIntent.setData(uri);
                                    sendBroadcast(scanIntent);
                                    DialogUtils.dismissCurrentDialog();
                                    Alerter.create(BrowserActivity.this).setTitle(R.string.保存成功)
                                            .setText(BrowserActivity.this.getString(R.string.已保存到) + savePath)
                                            .setBackgroundColorInt(BrowserActivity.this.getResources().getColor(R.color.success)).show();
                                })));
                            }).start();
                        } catch (Exception e) {
                        }
                    });

                    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                    // Integer division gives about 90 percent width; for example 1080 px gives
                    // 1080 / 10 * 9 = 972, and 1085 px also gives 972.
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    dialog.getWindow().setAttributes(layoutParams);
                    return true;
                }

                return false;
            }
        });

        // Non-blob downloads go through BrowserDownloadListener's confirmation dialog, and blob
        // URLs are handed back to downBlobUrl.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new BrowserDownloadListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, R.string.刷新当前网页).setIcon(R.drawable.ic_twotone_refresh_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 3, 0, "全屏显示");
        menu.add(0, 1, 0, R.string.复制网址);
        menu.add(0, 2, 0, R.string.在浏览器打开);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // mAgentWeb stays null when the VIP check finished the activity before it was built.
        if (mAgentWeb != null) {
            mAgentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int menuId = item.getItemId();
        final String menuTitle = (String) item.getTitle();
        if (menuId == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        if (menuId == 1) {
            ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData1 = ClipData.newPlainText("clipboard", mAgentWeb.getWebCreator().getWebView().getUrl());
            cm1.setPrimaryClip(mClipData1);
            Alerter.create(this).setTitle(R.string.复制成功)
                    .setText(R.string.链接已成功复制到剪切板)
                    .setBackgroundColorInt(getResources().getColor(R.color.success)).show();
        }
        if (menuId == 2) {
            try {
                // Any failure, such as no app that can handle VIEW for the URL, is caught and
                // reported with a toast.
                Uri uri = Uri.parse(mAgentWeb.getWebCreator().getWebView().getUrl());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils2.showDefault("浏览器打开失败 ");
            }
        }
        if (menuId == 3) {
            // Hides only the action bar; the page and window flags are not changed.
            getSupportActionBar().hide();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Black backdrop for HTML5 fullscreen video; returning true from onTouchEvent consumes touches
     * the video view leaves unhandled, so they do not reach the page beneath.
     */
    public static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(final Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            return true;
        }
    }

    /**
     * Does nothing when not in fullscreen. Otherwise it returns to portrait, shows the status bar,
     * removes the overlay, clears the state and then tells the WebView through the saved callback
     * that the view is gone.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mAgentWeb.getWebCreator().getWebView().setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as the mask changes only that bit: 0 clears it and
        // FLAG_FULLSCREEN sets it, leaving every other window flag as it was.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * If a custom view is already showing, the new one is rejected at once through its own
     * callback and the current one stays. Otherwise the view goes into a FullscreenContainer on
     * the decor view, which covers the toolbar and page, in landscape with the status bar hidden.
     */
    private void showCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(BrowserActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }
}
