/* Stand-in for one of the video-controller components (package com.galravan.tools.videocontroller.component, a copy
 * of DKVideoPlayer's unserved videocontroller module that is missing here); built in code over dkplayer-java's
 * IControlComponent. Callers only construct it and add it to xyz.doikki.videocontroller.StandardVideoController. */
package com.galravan.tools.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/** The centre box that follows a slide: seek target, brightness or volume, as text and a bar. */
public class GestureComponent extends FrameLayout implements IGestureComponent {
    private ControlWrapper mControlWrapper;
    private final LinearLayout mBox;
    private final TextView mText;
    private final ProgressBar mBar;

    public GestureComponent(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        mBox = new LinearLayout(context);
        mBox.setOrientation(LinearLayout.VERTICAL);
        mBox.setGravity(Gravity.CENTER);
        mBox.setBackgroundColor(0x99000000);
        int pad = PlayerUtils.dp2px(context, 12);
        mBox.setPadding(pad, pad, pad, pad);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(14);
        mText.setGravity(Gravity.CENTER);
        mBox.addView(mText);
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBar.setMax(100);
        mBox.addView(mBar, new LinearLayout.LayoutParams(PlayerUtils.dp2px(context, 120), LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private static String formatTime(int millis) {
        int totalSeconds = Math.max(0, millis / 1000);
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onStartSlide() {
        if (mControlWrapper != null) {
            mControlWrapper.hide();
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        String sign = slidePosition >= currentPosition ? "\u00bb " : "\u00ab ";
        mText.setText(sign + formatTime(slidePosition) + " / " + formatTime(duration));
        mBar.setProgress(duration > 0 ? (int) (slidePosition * 100L / duration) : 0);
    }

    @Override
    public void onBrightnessChange(int percent) {
        mText.setText("亮度 " + percent + "%");
        mBar.setProgress(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        mText.setText("音量 " + percent + "%");
        mBar.setProgress(percent);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, @Nullable Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
