/*
 * Plays a video whose address is fetched from a URL passed in the launching Intent, and lets the
 * user fetch another one or save the current one. initActivity reads the extras, sets up the
 * toolbar and a video view with an Exo player factory and a controller carrying six components,
 * then calls getVideo once. getVideo stores the resolved address in downUrl, which the download
 * button reads later. The lifecycle callbacks pause, resume and release the player, and Back
 * leaves full screen before it closes the screen.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityRandomBeautiesBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.videocontroller.component.BatteryTimeComponent;
import com.galravan.tools.videocontroller.component.CompletionComponent;
import com.galravan.tools.videocontroller.component.ErrorComponent;
import com.galravan.tools.videocontroller.component.GestureComponent;
import com.galravan.tools.videocontroller.component.LiveStatusComponent;
import com.galravan.tools.videocontroller.component.TitleBarComponent;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Objects;

import xyz.doikki.videocontroller.StandardVideoController;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class PochaccoRandomsActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    private String url = "";
    private boolean isMatch = true;
    private StandardVideoController controller;

    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(PochaccoRandomsActivity.this).transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        String title = getIntent().getStringExtra("title");
        String subtitle = getIntent().getStringExtra("title1");
        url = getIntent().getStringExtra("url");
        // When the extra is absent the response is treated as JSON, the same as the field's
        // default.
        isMatch = getIntent().getBooleanExtra("isMatch", true);
        binding.toolbar.setTitle(title);
        binding.toolbar.setSubtitle(subtitle);
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar, so the unchecked second
        // call below relies on this line.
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
        // The first video loads as soon as the screen is set up, and button1 simply repeats the
        // same request.
        getVideo();
        binding.button1.setOnClickListener(v -> getVideo());
        // downUrl is read at click time, so the dialog gets the address from the latest successful
        // fetch, or an empty string before any fetch or after a failed one; the file name is built
        // by TimestampFormatter from "Video-", an HH-mm-ss formatter and ".mp4".
        binding.button2.setOnClickListener(v -> DialogUtils.showDownloadDialog(
                context, "保存视频", "视频保存路径：手机储存/夸父工具箱/视频/",
                downUrl, "/夸父工具箱/视频/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Video-"), ".mp4")));
    }

    /**
     * 获取视频
     */
    private void getVideo() {
        // The request only runs when isVpnActive returns false; otherwise the call does nothing.
        if (!DialogUtils.isVpnActive(PochaccoRandomsActivity.this)) {
            // Releases the current playback before the new address arrives, so the old video does
            // not keep playing under the loading dialog.
            binding.videoview.release();
            DialogUtils.showLoadingDialog(context);
            OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    DialogUtils.dismissCurrentDialog();
                    try {
                        // isMatch picks the response format: with a response such as
                        // [{"url":"v.mp4"}], downUrl becomes "v.mp4", and an empty array makes
                        // getJSONObject(0) throw JSONException, which the catch below handles.
                        if (isMatch) {
                            JSONArray jsonArray = new JSONArray(response);
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            downUrl = jsonObject.getString("url");
                            binding.videoview.setUrl(downUrl);
                            binding.videoview.start();
                        } else {
                            // The whole body is used as the address as it is, without trimming or
                            // checking.
                            downUrl = String.valueOf(response);
                            binding.videoview.setUrl(downUrl);
                            binding.videoview.start();
                        }
                    } catch (JsonSyntaxException | NullPointerException | JSONException e) {
                        e.printStackTrace();
                        // Clearing downUrl here means a later save request gets an empty address
                        // rather than the previous video's.
                        downUrl = "";
                        Toast.makeText(context, "获取视频失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only closes the dialog; downUrl and the released player
                    // stay as they were.
                    DialogUtils.dismissCurrentDialog();
                }
            });
        }
    }

    /**
     * Starts empty so the download button has a non-null value before any response arrives.
     */
    private String downUrl = "";

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        // Outside full screen Back closes the activity with its transition; in full screen it only
        // returns to portrait and leaves full screen, keeping the activity open.
        if (!binding.videoview.isFullScreen()) {
            super.onBackPressed();
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class has torn down, so playback does not continue
        // after the activity is destroyed.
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
