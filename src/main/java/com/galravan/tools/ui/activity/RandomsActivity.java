/*
 * Plays random videos from an endpoint chosen by the caller: the intent supplies the title,
 * subtitle, request URL and an isMatch flag. With isMatch true the response is parsed as JSON and
 * its "data" value is the video address; otherwise the whole response body is the address. Each
 * fetch releases the player, shows a loading dialog, then stores the address in downUrl and starts
 * playback. button1 fetches again, button2 offers to save downUrl, and the lifecycle callbacks
 * pause, resume and release the player.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityRandomBeautiesBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.videocontroller.component.GestureComponent;
import com.galravan.tools.videocontroller.component.ErrorComponent;
import com.galravan.tools.videocontroller.component.TitleBarComponent;
import com.galravan.tools.videocontroller.component.CompletionComponent;
import com.galravan.tools.videocontroller.component.LiveStatusComponent;
import com.galravan.tools.videocontroller.component.BatteryTimeComponent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videocontroller.StandardVideoController;

import okhttp3.Call;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class RandomsActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    /**
     * Endpoint for getVideo; replaced in initActivity by the "url" extra, which is null when the
     * extra is absent.
     */
    private String url = "";
    /**
     * Address of the current video, given to the save dialog; stays "" until the first response is
     * handled.
     */
    private String downUrl = "";
    /**
     * Selects how the response is read, and matches the default used when the intent carries no
     * "isMatch" extra.
     */
    private boolean isMatch = true;
    private StandardVideoController controller;

    private void getVideo() {
        if (!DialogUtils.isVpnActive(RandomsActivity.this)) {
            binding.videoview.release();
            // Shown before the request and dismissed in both onResponse and onError.
            DialogUtils.showLoadingDialog(context);
            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            DialogUtils.dismissCurrentDialog();
                            try {
                                // isMatch: the response is JSON with the video address in "data", else the address itself
                                if (isMatch) {
                                    Gson gson = new Gson();
                                    HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // As with a JSON body like {"data":"a.mp4"}: a missing "data"
                                    // key gives the text "null" for both the stored and the played
                                    // address.
                                    setDownUrl(RandomsActivity.this, String.valueOf(map.get("data")));
                                    binding.videoview.setUrl(String.valueOf(map.get("data")));
                                    binding.videoview.start();
                                } else {
                                    // The raw body is used verbatim, so any whitespace around the
                                    // address becomes part of the URL.
                                    setDownUrl(RandomsActivity.this, String.valueOf(response));
                                    binding.videoview.setUrl(String.valueOf(response));
                                    binding.videoview.start();
                                }
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            DialogUtils.dismissCurrentDialog();
                        }
                    });
        }
    }

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // dark bar icons unless the night ui mode (33) is active
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String title1 = intent.getStringExtra("title1");
        // The endpoint and mode must be read before getVideo runs below, since getVideo uses both
        // fields.
        url = intent.getStringExtra("url");
        // A missing extra defaults to true, so callers that send only a URL get JSON parsing.
        isMatch = intent.getBooleanExtra("isMatch", true);
        binding.toolbar.setTitle(title);
        binding.toolbar.setSubtitle(title1);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        DialogUtils.applyBottomInsets(binding.bottom, 10);
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleBarComponent(this));
        controller.addControlComponent(new GestureComponent(this));
        controller.addControlComponent(new CompletionComponent(this));
        controller.addControlComponent(new LiveStatusComponent(this));
        controller.addControlComponent(new ErrorComponent(this));
        controller.addControlComponent(new BatteryTimeComponent(this));
        binding.videoview.setVideoController(controller);
        getVideo();

        binding.button1.setOnClickListener(v -> getVideo());
        // downUrl is read at click time, so the dialog offers the latest address, or "" before any
        // video has loaded.
        binding.button2.setOnClickListener(v -> DialogUtils.showDownloadDialog(context, "保存视频", "视频保存路径：手机储存/夸父工具箱/视频/", downUrl, "/夸父工具箱/视频/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Video-"), ".mp4")));
    }

    /**
     * Static setter used from the anonymous response callback to store the address on the
     * activity.
     */
    public static void setDownUrl(RandomsActivity activity, String data) {
        activity.downUrl = data;
    }

    /**
     * Static accessor for the response mode read from the intent.
     */
    public static boolean getIsMatch(RandomsActivity activity) {
        return activity.isMatch;
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // Outside fullscreen, back closes the activity; in fullscreen it forces portrait and
        // leaves fullscreen instead.
        if (!binding.videoview.isFullScreen()) {
            super.onBackPressed();
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            // Without an activity from the context, the back press is consumed and nothing
            // changes.
            if (activity == null) return;
            if (binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is destroyed.
        binding.videoview.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }


}
