/*
 * Shows the details of one shared app package, fetched from the page address passed in the
 * launching intent's "url" extra using the device's default WebView user agent. Text found between
 * fixed HTML markers fills the name, download label, info and description, and two image addresses
 * are loaded with Glide. The download button fetches a variant of the same address, builds a link
 * from two values in that response and loads it in the embedded WebView. When the WebView reports
 * a download, the loading dialog is closed and the link is handed to whatever app handles
 * ACTION_VIEW. The toolbar menu shares the page address as plain text.
 */
package com.galravan.tools.ui.activity.lanzou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityAppDetailsBinding;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.UrlUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * url receives the latest download link reported by the WebView, and image receives the icon
     * address passed to setImage.
     */
    private String url,path,lanzou,image;

    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 设置沉浸
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        // The toolbar must be the action bar before the menu is created, or the share item added
        // in onCreateOptionsMenu has nowhere to appear.
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("软件详情");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        DialogUtils.applyBottomInsets(binding.bottom, 0);
        // 发送Get解析请求
        OkHttpUtils.get()
                .url(getIntent().getStringExtra("url"))
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(
                        AppDetailsActivity.this)
                )
                .build()
                .execute(new StringCallback() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(String response, int id) {
                        // Starts one transition before all the views below change, so the text and
                        // images appear as a single animated layout change.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // Any exception from extraction or loading is printed and swallowed, so
                        // views filled before the failing step keep their new content and later
                        // ones keep their layout defaults.
                        try {
                            binding.name.setText(DialogUtils.extractBetween(AppDetailsActivity.this,response,"<div class=\"appname\">",".apk</div>"));
                            binding.download.setText(DialogUtils.extractBetween(AppDetailsActivity.this,response,"<a href=\"##\" id=\"submit\" target=\"_blank\" class=\"appa\" rel=\"noreferrer\">","</a>"));
                            // The description text is kept because it is used twice below, once as
                            // body text and once as the source of the second image address.
                            String content = DialogUtils.extractBetween(AppDetailsActivity.this,response,"<meta name=\"description\" content=\"","\" />");
                            binding.info.setText(DialogUtils.extractBetween(AppDetailsActivity.this,response,"<span class=\"appinfoempty appinfoapk\">","</span>"));
                            // The icon address is the text after "background:url(" up to the next
                            // ")"; SIZE_ORIGINAL stops Glide from downscaling to the view size,
                            // and IMMEDIATE puts this request ahead of lower-priority loads.
                            Glide.with(AppDetailsActivity.this).load(DialogUtils.extractBetween(AppDetailsActivity.this,response,"<div class=\"appico\" style=\"background:url(",")")).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true)
                                    .build())).into(binding.icon);
                            // Runs the same extraction a second time with the same markers and
                            // stores the result in the image field.
                            setImage(AppDetailsActivity.this, DialogUtils.extractBetween(AppDetailsActivity.this,response,"<div class=\"appico\" style=\"background:url(",")"));
                            binding.text.setText(content.replace(UrlUtils.extractImageUrl(content),""));
                            Glide.with(AppDetailsActivity.this).load(UrlUtils.extractImageUrl(content)).dontAnimate().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                                    .setCrossFadeEnabled(true)
                                    .build())).into(binding.image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {}
                });
        // Fires once the WebView loaded by the download button reaches a file, which closes the
        // loading dialog opened by that button and opens the link outside the app.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            AppDetailsActivity.this.url = url;
            // A failure to close the dialog is only printed, so the link is still opened.
            try {
                DialogUtils.dismissCurrentDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        });
        // Loading every navigation in this same view and returning true keeps redirects inside the
        // WebView, so the download listener above sees the final file link.
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.download.setOnClickListener(v -> {
            DialogUtils.showLoadingDialog(AppDetailsActivity.this);
            OkHttpUtils.get()
                    .url(Objects.requireNonNull(getIntent().getStringExtra("url")).replace("com/","com/tp/"))
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(
                            AppDetailsActivity.this)
                    )
                    .build()
                    .execute(new StringCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The loaded address is the text after "var vkjxld = '" joined
                                // with the text after "var hyggid = '", each ending at "';"; the
                                // loading dialog stays open until the download listener or the
                                // error path closes it.
                                binding.webview.loadUrl(DialogUtils.extractBetween(context,response,"var vkjxld = '","';")+DialogUtils.extractBetween(context,response,"var hyggid = '","';"));
                            } catch (Exception e) {
                                // If the link cannot be built, the dialog is closed and the
                                // original page address is opened in an external app instead.
                                e.printStackTrace();
                                DialogUtils.dismissCurrentDialog();
                                // String.valueOf turns a missing extra into the text "null" rather
                                // than throwing.
                                Uri uri = Uri.parse(String.valueOf(getIntent().getStringExtra("url")));
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DialogUtils.dismissCurrentDialog();
                        }
                    });
        });
    }

    /**
     * Static helper that writes the icon address into the given activity's image field.
     */
    public static void setImage(AppDetailsActivity activity, String image) {
        activity.image = image;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected checks to start sharing.
        menu.add(0,0,0,"分享").setIcon(R.drawable.ic_baseline_share_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == 0){
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            share_intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("url"));
            share_intent.setType("text/plain");
            startActivity(Intent.createChooser(share_intent, "分享到"));
        }
        return super.onOptionsItemSelected(item);
    }
}
