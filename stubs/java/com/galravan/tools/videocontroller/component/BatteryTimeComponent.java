/* Stand-in for one of the video-controller components (package com.galravan.tools.videocontroller.component, a copy
 * of DKVideoPlayer's unserved videocontroller module that is missing here); built in code over dkplayer-java's
 * IControlComponent. Callers only construct it and add it to xyz.doikki.videocontroller.StandardVideoController. */
package com.galravan.tools.videocontroller.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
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
import xyz.doikki.videoplayer.util.PlayerUtils;

/** The clock and the battery level, top right, shown in full screen while the controls show. */
public class BatteryTimeComponent extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;
    private final TextView mText;
    private int mBatteryPercent = -1;
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                mBatteryPercent = level * 100 / scale;
                refresh();
            }
        }
    };

    public BatteryTimeComponent(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(12);
        int pad = PlayerUtils.dp2px(context, 12);
        mText.setPadding(pad, pad, pad, pad);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void refresh() {
        String time = PlayerUtils.getCurrentSystemTime();
        mText.setText(mBatteryPercent >= 0 ? time + "  " + mBatteryPercent + "%" : time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mReceiverRegistered) {
            Intent sticky = getContext().registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            mReceiverRegistered = true;
            if (sticky != null) {
                mBatteryReceiver.onReceive(getContext(), sticky);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiverRegistered) {
            getContext().unregisterReceiver(mBatteryReceiver);
            mReceiverRegistered = false;
        }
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
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            refresh();
        }
        setVisibility(isVisible ? VISIBLE : GONE);
        if (anim != null) {
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState == VideoView.PLAYER_FULL_SCREEN && mControlWrapper != null && mControlWrapper.isShowing()) {
            refresh();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
