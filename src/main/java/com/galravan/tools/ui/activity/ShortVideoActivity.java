/*
 * Lets the user paste a short-video share link, resolve it to a playable address, play it in an
 * embedded player, and then copy or download that address. Pressing the floating button sends the
 * input either to a dialog-driven parser, when no parser key is configured, or to a Parser object.
 * That object's listener shows a loading dialog, keeps only the first successful result through a
 * shared flag, and then reveals the result panel and starts playback. A separate method sends a
 * link to an HTTP parse API by GET or POST, splits the answer on "http" and probes each piece on
 * its own thread. The player follows the activity lifecycle, and Back leaves full screen before it
 * closes the screen.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityShortVideoBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.manager.VideoParseDialogs;
import com.galravan.tools.utils.ToastUtils2;
import com.galravan.tools.utils.HeaderArrayCallback;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.UrlUtils;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.videocontroller.component.BatteryTimeComponent;
import com.galravan.tools.videocontroller.component.CompletionComponent;
import com.galravan.tools.videocontroller.component.ErrorComponent;
import com.galravan.tools.videocontroller.component.GestureComponent;
import com.galravan.tools.videocontroller.component.LiveStatusComponent;
import com.galravan.tools.videocontroller.component.TitleBarComponent;
import com.gyf.immersionbar.ImmersionBar;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.calvevan.yfoo.videoparser.ParseImpl;
import com.calvevan.yfoo.videoparser.Parser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;

import config.AppConfig;

import xyz.doikki.videocontroller.StandardVideoController;

import okhttp3.Call;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

    /**
     * Set in initActivity to a parse endpoint whose query string ends in "url=", ready for a link
     * to be appended.
     */
    private String api;
    private int position = 0;
    /**
     * Kept as a field so the overlay components added in initActivity stay attached to the same
     * controller the video view uses.
     */
    private StandardVideoController controller;
    /**
     * Reset to false before each parse. The first parseSuccess callback sets it to true, so later
     * successes are ignored and the failure toast posted from onEnd is suppressed.
     */
    private boolean isShortVideoParseSuccess;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The check compares the whole uiMode value. Dark status-bar text and navigation icons are
        // therefore chosen whenever uiMode is anything other than exactly night combined with the
        // normal UI type.
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();
        // The toolbar must become the action bar before the collapsing layout's title and the
        // navigation listener are set on it.
        ShortVideoActivity.this.setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("短视频解析");
        // The navigation icon goes through onBackPressed, so a full-screen video is shrunk first
        // instead of the screen closing.
        binding.toolbar.setNavigationOnClickListener(v -> ShortVideoActivity.this.onBackPressed());
        // Lets DialogUtils adjust the result panel for the bottom window inset, passing 10 as its
        // extra value.
        DialogUtils.applyBottomInsets(binding.linear, 10);
        // The Exo-based player factory has to be installed before any URL is set or playback is
        // started.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        // The components are added in this order to one controller, which is then handed to the
        // video view below.
        controller = new StandardVideoController(ShortVideoActivity.this);
        controller.addControlComponent(new TitleBarComponent(ShortVideoActivity.this));
        controller.addControlComponent(new GestureComponent(ShortVideoActivity.this));
        controller.addControlComponent(new CompletionComponent(ShortVideoActivity.this));
        controller.addControlComponent(new LiveStatusComponent(ShortVideoActivity.this));
        controller.addControlComponent(new ErrorComponent(ShortVideoActivity.this));
        controller.addControlComponent(new BatteryTimeComponent(ShortVideoActivity.this));
        binding.videoview.setVideoController(controller);
        // The second assignment replaces the first, so api ends up holding the second endpoint.
        try {
            api = "https://parser.example/api/apiqsy.php?url=";
            api = "https://parser.example/api/apiqcsy.php?url=";
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Only onTextChanged does work: any edit clears the "input cannot be empty" error shown by
        // the click handler.
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // An empty input skips parsing entirely and shows the error on the input layout instead.
        binding.fab.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                try {
                    // The flag is cleared and the current video released before each attempt, so a
                    // stale result cannot block or mix with the new one.
                    isShortVideoParseSuccess = false;
                    binding.videoview.release();
                    // With no parser key configured, the whole flow is handed to the
                    // VideoParseDialogs singleton; the cast requires context to be an Activity.
                    if (TextUtils.isEmpty(AppConfig.videoParserKey)) {
                        VideoParseDialogs.getInstance().initParserAndParse((Activity) context, String.valueOf(binding.textInputEditText.getText()));
                    } else {
                        // The listener must be attached before parse is called at the end of this
                        // branch, or its callbacks would have no receiver.
                        Parser video = new Parser(context, AppConfig.videoParserKey);
                        // Every callback below calls its super method first, then hands UI work to
                        // MainThreadUtils.post rather than touching views directly.
                        video.setParseListener(new ParseImpl() {
                            @Override
                            public void parseError(String response, String message) {
                                super.parseError(response, message);
                            }

                            @Override
                            public void parseHome(String response, String text, String[] first, String[] second, String[] third, String[] fourth) {
                                super.parseHome(response, text, first, second, third, fourth);
                                Arrays.toString(second);
                            }

                            @Override
                            public void onStart(int type) {
                                super.onStart(type);
                                // The loading dialog opens when the parser reports a start; it is
                                // closed again by onEnd or by one of the success paths.
                                MainThreadUtils.post(this::showLoading);
                            }

                            @Override
                            public void onEnd() {
                                super.onEnd();
                                // onEnd doubles as the failure check. showParseFailed always
                                // dismisses the dialog, but shows the error toast only if no
                                // success has set the flag by the time it runs.
                                MainThreadUtils.post(this::showParseFailed);
                            }

                            // Picture results only mark success and close the loading dialog;
                            // nothing is played or bound to the buttons for them.
                            @Override
                            public void parseSuccess(String response, String[] pictures, String music) {
                                super.parseSuccess(response, pictures, music);
                                Arrays.toString(pictures);
                                // Only the first successful result is handled
                                if (isShortVideoParseSuccess) return;
                                isShortVideoParseSuccess = true;
                                MainThreadUtils.post(this::dismissLoading);
                            }

                            @Override
                            public void parseSuccess(String response, String videoUrl, String coverUrl, String originVideoUrl, String musicUrl) {
                                super.parseSuccess(response, videoUrl, coverUrl, originVideoUrl, musicUrl);
                                if (isShortVideoParseSuccess) return;
                                isShortVideoParseSuccess = true;
                                MainThreadUtils.post(() -> showParsedVideo(videoUrl));
                            }

                            private void dismissLoading() {
                                DialogUtils.dismissCurrentDialog();
                            }

                            private void showLoading() {
                                DialogUtils.showLoadingDialog(context);
                            }

                            private void showParseFailed() {
                                DialogUtils.dismissCurrentDialog();
                                if (!isShortVideoParseSuccess) {
                                    FancyToast.makeText(context, "解析失败，建议重试", Toast.LENGTH_SHORT, FancyToast.ERROR, true).show();
                                }
                            }

                            private void showParsedVideo(String videoUrl) {
                                DialogUtils.dismissCurrentDialog();
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.linear.setVisibility(View.VISIBLE);
                                Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
                                binding.videoview.setUrl(UrlUtils.cleanUrl(new StringBuilder("http").append(videoUrl.replace("\\", "")).toString()));
                                binding.videoview.start();

                                // The buttons are rebound on every success, replacing earlier
                                // listeners. They receive videoUrl unmodified, not the string
                                // given to the player.
                                binding.button1.setOnClickListener(v -> copyText(videoUrl, v));
                                binding.button2.setOnClickListener(v -> saveVideo(videoUrl, v));
                            }

                            // Any clipboard failure is caught and only logged, so the "copied"
                            // toast appears only when setPrimaryClip returned normally.
                            private void copyText(String textToCopy, View v) {
                                try {
                                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("clipboard", textToCopy);
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            private void saveVideo(String videoUrl, View v) {
                                // The file name is built by TimestampFormatter from the prefix
                                // "Video-", an HH-mm-ss time format and the suffix ".mp4". The
                                // target folder path is fixed.
                                DialogUtils.showDownloadDialog(context, getString(R.string.保存视频), getString(R.string.视频保存路径), videoUrl, "/夸父工具箱/短视频去水印/视频/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Video-"), ".mp4"));
                            }
                        });
                        // Starts the parse of the raw input text, after the listener above is in
                        // place.
                        video.parse(String.valueOf(binding.textInputEditText.getText()));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtils2.showDefault("解析失败，失败原因：" + e.toString());
                }

            } else {
                // The error stays visible until the text watcher clears it on the next edit.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
        // The end icon replaces the whole input with the clipboard text returned by DialogUtils.
        binding.textInputLayout.setEndIconOnClickListener((view) -> {
            binding.textInputEditText.setText(DialogUtils.getClipboardText(context));
        });
    }

    /**
     * Sends the link to a parse API and plays every "http" link found in its answer that resolves to a video.
     */
    private void getVideoUrl(String requestUrl, String method, HashMap<String, String> header_param, HashMap<String, String> request_param, String videoUrl) {
        // Nothing is requested while DialogUtils.isVpnActive reports true. Only the exact strings
        // "GET" and "POST" send anything.
        if (!DialogUtils.isVpnActive(context)) {
            binding.videoview.release();
            DialogUtils.showLoadingDialog(context);
            if (method.equals("GET")) {
                // For GET, the cleaned link is appended to requestUrl. The POST branch below sends
                // requestUrl alone, so there the link can only travel in request_param.
                OkHttpUtils.get().headers(header_param).params(request_param).url(new StringBuilder(requestUrl).append(UrlUtils.cleanUrl(videoUrl)).toString()).build().execute(new StringCallback() {

                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onResponse(String string, int id) {
                        // The loading dialog is closed as soon as the API answers, before the
                        // individual links are probed.
                        DialogUtils.dismissCurrentDialog();
                        try {
                            if (string.contains("http")) {
                                String[] array = DialogUtils.extractBetween(context, string, "http", "").split("http");
                                for (String httpUrl : array) {
                                    // One thread per piece; answers can arrive in any order. Each
                                    // piece that qualifies restarts the player, so the last one to
                                    // answer is what ends up playing.
                                    new Thread(() -> fetchParsedUrl(httpUrl)).start();
                                }
                            } else {
                                // An answer with no "http" at all hides the result panel and shows
                                // the failure toast.
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.linear.setVisibility(View.INVISIBLE);
                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions while handling the answer get the same treatment as an
                            // answer without links.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    private void fetchParsedUrl(String httpUrl) {
                        // The URL is rebuilt the same way as for playback: "http", the piece
                        // without backslashes, then cleanUrl.
                        OkHttpUtils.get().url(UrlUtils.cleanUrl(new StringBuilder("http").append(httpUrl.replace("\\", "")).toString())).build().execute(new HeaderArrayCallback() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onResponse(String[] ret, int idd) {
                                ((Activity) context).runOnUiThread(() -> showParsedVideo(ret, httpUrl));
                            }

                            // A failed probe is silent. Only pieces whose request succeeds can
                            // reach the UI.
                            @Override
                            public void onError(Call call, Exception e, int i) {
                            }

                            private void showParsedVideo(String[] ret, String httpUrl) {
                                // Only a piece whose first returned string contains "video" is
                                // shown and played; every other piece is dropped without feedback.
                                if (ret[0].contains("video")) {
                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                    binding.linear.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
                                    binding.videoview.setUrl(UrlUtils.cleanUrl(new StringBuilder("http").append(httpUrl.replace("\\", "")).toString()));
                                    binding.videoview.start();

                                    // As in the parser path, each qualifying piece rebinds both
                                    // buttons, so they act on the last piece shown.
                                    binding.button1.setOnClickListener(v -> copyLink(httpUrl, v));
                                    binding.button2.setOnClickListener(v -> saveVideo(httpUrl, v));
                                }
                            }

                            private void copyLink(String httpUrl, View v) {
                                try {
                                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The copied text is "http" plus the piece passed through
                                    // cleanUrl, without the backslash removal used for playback
                                    // and saving.
                                    ClipData clip = ClipData.newPlainText("clipboard", UrlUtils.cleanUrl("http" + httpUrl));
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            private void saveVideo(String httpUrl, View v) {
                                // Saves the same backslash-stripped, cleaned URL that the player
                                // was given, under a time-stamped name.
                                DialogUtils.showDownloadDialog(context, getString(R.string.保存视频), getString(R.string.视频保存路径), UrlUtils.cleanUrl(new StringBuilder("http").append(httpUrl.replace("\\", "")).toString()), "/夸父工具箱/短视频去水印/视频/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Video-"), ".mp4"));
                            }
                        });
                    }

                    // A failed API request only closes the loading dialog; no toast is shown and
                    // the panel is left as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtils.dismissCurrentDialog();
                    }
                });
            }
            if (method.equals("POST")) {
                // The POST branch mirrors the GET branch, except that the link is not appended to
                // requestUrl.
                OkHttpUtils.post().headers(header_param).params(request_param).url(requestUrl).build().execute(new StringCallback() {

                    @SuppressLint("SimpleDateFormat")
                    @Override
                    public void onResponse(String string, int id) {
                        DialogUtils.dismissCurrentDialog();
                        try {
                            if (string.contains("http")) {
                                // Split and probed exactly like the GET answer.
                                String[] array = DialogUtils.extractBetween(context, string, "http", "").split("http");
                                for (String httpUrl : array) {
                                    new Thread(() -> fetchParsedUrl(httpUrl)).start();
                                }
                            } else {
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.linear.setVisibility(View.INVISIBLE);
                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    private void fetchParsedUrl(String httpUrl) {
                        // Each piece is probed by a GET request, even though the API itself was
                        // called with POST.
                        OkHttpUtils.get().url(UrlUtils.cleanUrl(new StringBuilder("http").append(httpUrl.replace("\\", "")).toString())).build().execute(new HeaderArrayCallback() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onResponse(String[] ret, int idd) {
                                ((Activity) context).runOnUiThread(() -> showParsedVideo(ret, httpUrl));
                            }

                            @Override
                            public void onError(Call call, Exception e, int i) {
                            }

                            private void showParsedVideo(String[] ret, String httpUrl) {
                                // Same "video" check on the first returned string as in the GET
                                // branch.
                                if (ret[0].contains("video")) {
                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                    binding.linear.setVisibility(View.VISIBLE);
                                    Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
                                    binding.videoview.setUrl(UrlUtils.cleanUrl(new StringBuilder("http").append(httpUrl.replace("\\", "")).toString()));
                                    binding.videoview.start();

                                    binding.button1.setOnClickListener(v -> copyLink(httpUrl, v));
                                    binding.button2.setOnClickListener(v -> saveVideo(httpUrl, v));
                                }
                            }

                            private void copyLink(String httpUrl, View v) {
                                try {
                                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies "http" plus the piece through cleanUrl, again without
                                    // removing backslashes.
                                    ClipData clip = ClipData.newPlainText("clipboard", UrlUtils.cleanUrl("http" + httpUrl));
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            private void saveVideo(String httpUrl, View v) {
                                // Same target folder and time-stamped name as the other save
                                // actions.
                                DialogUtils.showDownloadDialog(context, getString(R.string.保存视频), getString(R.string.视频保存路径), UrlUtils.cleanUrl(new StringBuilder("http").append(httpUrl.replace("\\", "")).toString()), "/夸父工具箱/短视频去水印/视频/", TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder("Video-"), ".mp4"));
                            }

                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As for GET, a failed POST request only closes the loading dialog.
                        DialogUtils.dismissCurrentDialog();
                    }
                });
            }
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // Outside full screen, Back simply finishes; in full screen it returns to portrait and
        // leaves full screen instead.
        if (!binding.videoview.isFullScreen()) {
            finish();
        } else {
            // scanForActivity looks for the Activity behind context; if none is found, Back does
            // nothing while the video is in full screen.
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
        // The player is released after the base class has run its own destroy handling.
        binding.videoview.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the activity keeps playback from continuing in the background.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback continues when the activity returns to the foreground.
        binding.videoview.resume();
    }

}
