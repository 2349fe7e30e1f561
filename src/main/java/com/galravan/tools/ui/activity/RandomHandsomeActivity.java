/*
 * Plays a random video whose address comes from a JSON API, in a video view backed by an ExoPlayer
 * factory and a standard controller with several control components. initActivity styles the bars
 * and toolbar, builds the player and fetches the first video; button1 fetches another, and button2
 * opens a download dialog for the address last stored in url. The pause, resume and destroy
 * callbacks pass the lifecycle on to the player, and back leaves fullscreen before it leaves the
 * activity.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityRandomBeautiesBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.helper.HttpRequestFactory;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.videocontroller.component.CompletionComponent;
import com.galravan.tools.videocontroller.component.ErrorComponent;
import com.galravan.tools.videocontroller.component.TitleBarComponent;
import com.galravan.tools.videocontroller.component.GestureComponent;
import com.galravan.tools.videocontroller.component.LiveStatusComponent;
import com.galravan.tools.videocontroller.component.BatteryTimeComponent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;

import xyz.doikki.videocontroller.StandardVideoController;


import okhttp3.Call;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class RandomHandsomeActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    /**
     * Address of the video now playing; null until a response has been handled, and read by the
     * save button when it is clicked.
     */
    private String url;
    private StandardVideoController controller;

    /**
     * Static setter used from the anonymous response callback to store the address on the
     * activity.
     */
    public static void setUrl(RandomHandsomeActivity activity, String url) {
        activity.url = url;
    }

    private void getVideo() {
        if (!DialogUtils.isVpnActive(RandomHandsomeActivity.this)) {
            // Releases the current player before the request, so the old video stops while the
            // next address loads.
            binding.videoview.release();
            HttpRequestFactory.getRequestBuilder(context, "http://api.yujn.cn/api/xgg.php?type=json")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            DialogUtils.dismissCurrentDialog();
                            try {
                                Gson gson = new Gson();
                                // A body such as {"data":"a.mp4"} yields "a.mp4"; if "data" is
                                // absent, String.valueOf turns the null into the text "null",
                                // which is stored and played. An empty body makes Gson return
                                // null, so map.get throws the NullPointerException caught below.
                                HashMap<String, Object> map = gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                setUrl(RandomHandsomeActivity.this, String.valueOf(map.get("data")));
                                binding.videoview.setUrl(String.valueOf(map.get("data")));
                                binding.videoview.start();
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

        binding.toolbar.setTitle("随机帅哥视频");
        binding.toolbar.setSubtitle("随机播放一个帅哥视频");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The navigation button finishes directly and does not go through onBackPressed, so it
        // skips the fullscreen check.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        DialogUtils.applyBottomInsets(binding.bottom, 10);
        // The player factory and controller are set before getVideo so the first video already
        // plays through ExoPlayer with controls.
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
        // url is read when the button is clicked, so the dialog always gets the latest stored
        // address; the file name is built from a "Video-" prefix, an HH-mm-ss time format and an
        // ".mp4" suffix.
        binding.button2.setOnClickListener(v -> DialogUtils.showDownloadDialog(context, "保存视频", "视频保存路径：手机储存/夸父工具箱/视频/", url, "/夸父工具箱/视频/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Video-"), ".mp4")));
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // Outside fullscreen, back closes the activity; in fullscreen it only forces portrait and
        // leaves fullscreen, so the user stays on this screen.
        if (!binding.videoview.isFullScreen()) {
            super.onBackPressed();
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            // If no activity can be found from the context, the back press is consumed and nothing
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
        // Releases the player after the activity is destroyed, freeing it even when no further
        // fetch happens.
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
