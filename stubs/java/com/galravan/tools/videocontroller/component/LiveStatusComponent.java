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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/** Bottom bar shown with the controls: play/pause, reload and full-screen toggle (no seek bar). */
public class LiveStatusComponent extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private final ImageView mPlayButton;

    public LiveStatusComponent(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        int pad = PlayerUtils.dp2px(context, 8);
        bar.setPadding(pad, pad, pad, pad);

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
        bar.addView(mPlayButton);

        TextView refresh = new TextView(context);
        refresh.setText("\u21bb");
        refresh.setTextColor(Color.WHITE);
        refresh.setTextSize(20);
        refresh.setPadding(pad * 2, 0, pad * 2, 0);
        refresh.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        });
        bar.addView(refresh);

        View spacer = new View(context);
        bar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));

        TextView fullScreen = new TextView(context);
        fullScreen.setText("\u26f6");
        fullScreen.setTextColor(Color.WHITE);
        fullScreen.setTextSize(20);
        fullScreen.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
        bar.addView(fullScreen);

        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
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
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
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
            case VideoView.STATE_PLAYING:
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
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
        if (isLocked) {
            setVisibility(GONE);
        } else if (mControlWrapper != null && mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
    }
}
