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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/** Covers the video when playback completes; its replay button starts the video again from the start. */
public class CompletionComponent extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;

    public CompletionComponent(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(0x99000000);
        // Swallows touches so the gesture layer below does not act while the cover shows.
        setClickable(true);
        TextView replay = new TextView(context);
        replay.setText("\u21bb 重新播放");
        replay.setTextColor(Color.WHITE);
        replay.setTextSize(16);
        replay.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        });
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            bringToFront();
        } else {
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
