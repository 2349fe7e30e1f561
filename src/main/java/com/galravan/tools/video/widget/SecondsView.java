/*
 * Player overlay with a play/pause button and buttons that jump 15000 ms back or forward, plugged
 * into a player controller as an IControlComponent. The controller first calls attach to hand over
 * its ControlWrapper. It then drives this view's visibility and the play button's selected state
 * through onVisibilityChanged, onPlayStateChanged and onLockStateChanged. Button clicks go back to
 * the player through that same wrapper.
 */
package com.galravan.tools.video.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.galravan.tools.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 秒数组件
 */
public class SecondsView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private String tag = "SecondsView";

    private ImageView playButton;
    private ImageView retreatButton;
    private ImageView forwardButton;

    /**
     * Null until attach runs; onClick and the STATE_BUFFERED case read it, so attach must come
     * before either can happen.
     */
    private ControlWrapper controlWrapper;

    public SecondsView(@NonNull Context context) {
        super(context);
        // Starts GONE so nothing shows until the controller reveals it.
        this.setVisibility(GONE);
        // Inflating with attachToRoot true puts the layout's children directly under this
        // FrameLayout, which is why the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_seconds_view, this, true);

        playButton = findViewById(R.id.play);
        retreatButton = findViewById(R.id.quick_retreat);
        forwardButton = findViewById(R.id.fast_forward);

        // All three buttons share this view's onClick, which tells them apart by view id.
        playButton.setOnClickListener(this);
        retreatButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    public SecondsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_seconds_view, this, true);

        playButton = findViewById(R.id.play);
        retreatButton = findViewById(R.id.quick_retreat);
        forwardButton = findViewById(R.id.fast_forward);

        playButton.setOnClickListener(this);
        retreatButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    public SecondsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_seconds_view, this, true);

        playButton = findViewById(R.id.play);
        retreatButton = findViewById(R.id.quick_retreat);
        forwardButton = findViewById(R.id.fast_forward);

        playButton.setOnClickListener(this);
        retreatButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SecondsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_seconds_view, this, true);

        playButton = findViewById(R.id.play);
        retreatButton = findViewById(R.id.quick_retreat);
        forwardButton = findViewById(R.id.fast_forward);

        playButton.setOnClickListener(this);
        retreatButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Visibility and animation change only on a real GONE/VISIBLE transition, so repeated
        // calls with the same flag do not restart the animation. A view that is INVISIBLE is left
        // alone by both branches.
        if (isVisible) {
            if (this.getVisibility() == GONE) {
                this.setVisibility(VISIBLE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        } else {
            if (this.getVisibility() == VISIBLE) {
                this.setVisibility(GONE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The play button's selected state mirrors playback: selected while playing, cleared on
        // pause. Any state not listed changes nothing.
        switch (playState) {
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Finishing playback hides the overlay, and only a later visibility or lock
                // callback shows it again.
                this.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            case VideoView.STATE_PLAYING:
                playButton.setSelected(true);
                break;
            case VideoView.STATE_BUFFERED:
                // After buffering the player may be either playing or paused, so the state is read
                // from the wrapper rather than assumed.
                playButton.setSelected(controlWrapper.isPlaying());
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
        // Unlike onVisibilityChanged, this shows or hides at once without animation, whatever the
        // current state.
        this.setVisibility(isLocked ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.quick_retreat) {
            // Rewinds only when more than 15000 ms have played. At 20000 it seeks to 5000; at
            // 10000 it does nothing rather than jumping to 0.
            if (controlWrapper.getCurrentPosition() > 15000) {
                controlWrapper.seekTo(controlWrapper.getCurrentPosition() - 15000);
            }
        }
        if (v.getId() == R.id.fast_forward) {
            // Forwards only when the jump stays within the duration. With a duration of 60000,
            // position 40000 seeks to 55000, while position 50000 does nothing because 65000
            // exceeds it.
            if ((controlWrapper.getCurrentPosition() + 15000) <= controlWrapper.getDuration()) {
                controlWrapper.seekTo(controlWrapper.getCurrentPosition() + 15000);
            }
        }
        if (v.getId() == R.id.play) {
            // The button's selected state is not touched here; it follows from the
            // onPlayStateChanged call that a play/pause switch brings.
            controlWrapper.togglePlay();
        }
    }
}
