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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/** Covers the video when the player reports an error; its retry button loads the same address again. */
public class ErrorComponent extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;

    public ErrorComponent(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText("视频播放出错了");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        box.addView(message);
        TextView retry = new TextView(context);
        retry.setText("点此重试");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(14);
        int pad = PlayerUtils.dp2px(context, 10);
        retry.setPadding(pad, pad, pad, pad);
        retry.setOnClickListener(v -> {
            setVisibility(GONE);
            if (mControlWrapper != null) {
                mControlWrapper.replay(false);
            }
        });
        box.addView(retry);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        if (playState == VideoView.STATE_ERROR) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE) {
            setVisibility(GONE);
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
