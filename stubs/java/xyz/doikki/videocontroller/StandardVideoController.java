/* Stand-in for DKVideoPlayer's controller module (xyz.doikki.videocontroller, artifact
 * xyz.doikki.android.dkplayer:videocontroller:3.3.7), which no registry serves. Built over dkplayer-java's
 * GestureVideoController (served): a loading spinner while the player prepares or buffers, a lock button in
 * full screen, and back handling (locked: only shows the controls; full screen: leaves full screen). The
 * control components the callers add (title bar, gestures, completion, error, ...) do the rest. */
package xyz.doikki.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class StandardVideoController extends GestureVideoController implements View.OnClickListener {
    protected ImageView mLockButton;
    protected ProgressBar mLoadingProgress;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // The views are built in code (initView), no layout resource.
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        mLoadingProgress = new ProgressBar(getContext());
        mLoadingProgress.setVisibility(GONE);
        addView(mLoadingProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mLockButton = new ImageView(getContext());
        int pad = PlayerUtils.dp2px(getContext(), 10);
        mLockButton.setPadding(pad, pad, pad, pad);
        mLockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockButton.setVisibility(GONE);
        mLockButton.setOnClickListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START);
        lp.leftMargin = PlayerUtils.dp2px(getContext(), 24);
        addView(mLockButton, lp);
    }

    @Override
    public void onClick(View v) {
        if (v == mLockButton && mControlWrapper != null) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        mLockButton.setAlpha(isLocked ? 1f : 0.6f);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            mLockButton.setVisibility(VISIBLE);
            mLockButton.bringToFront();
            if (anim != null) {
                mLockButton.startAnimation(anim);
            }
        } else {
            mLockButton.setVisibility(GONE);
            if (anim != null) {
                mLockButton.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            mLockButton.setVisibility(isShowing() ? VISIBLE : GONE);
        } else {
            mLockButton.setVisibility(GONE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                mLoadingProgress.setVisibility(VISIBLE);
                mLoadingProgress.bringToFront();
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setLocked(false);
                mLockButton.setVisibility(GONE);
                mLoadingProgress.setVisibility(GONE);
                break;
            default:
                mLoadingProgress.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            show();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
