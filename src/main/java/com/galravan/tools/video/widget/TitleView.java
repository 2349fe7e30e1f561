/*
 * Title bar overlay for the player, with a back button, the title text and an episode-picker
 * button. In full screen it also shows the system time and battery level; in windowed mode it can
 * show a cast icon instead. As an IControlComponent it receives the ControlWrapper through attach
 * and then reacts to the controller's visibility, play-state, player-state and lock callbacks.
 * setEpisodes is the only place the episode popup is built, so setPlayNum needs it first and
 * showEpisodePopup does nothing until then. A BatteryReceiver updates the battery icon while the
 * view is attached to a window.
 */
package com.galravan.tools.video.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galravan.tools.R;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.popup.EpisodeSelectPopup;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 控制器标题栏
 */
public class TitleView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private LinearLayout titleContainer;

    private TextView title;
    private TextView episodeButton;
    private TextView sysTime;
    private ImageView battery;
    private ImageView castIcon;
    /**
     * Created in every constructor but registered only between onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private BatteryReceiver batteryReceiver;
    /**
     * Null until attach; the back button and every controller callback read it, so attach must
     * come first.
     */
    private ControlWrapper controlWrapper;
    /**
     * Tracks registration so the receiver is registered at most once and never unregistered when
     * not registered, which Android rejects with IllegalArgumentException.
     */
    private boolean receiverRegistered;

    /**
     * Both flags are read only in onVisibilityChanged, so a change takes effect at the next
     * visibility change.
     */
    private boolean showEpisode = false;
    private boolean showCast = false;

    private List<VideoEpsodeEntity> episodes;
    /**
     * Built by the first setEpisodes call and kept for the life of the view.
     */
    private EpisodeSelectPopup episodePopup;
    private EpisodeSelectPopup.OnEpisodeClickListener episodeListener;

    public TitleView(@NonNull Context context) {
        super(context);
        // Starts hidden; onVisibilityChanged, onLockStateChanged or a switch to full screen
        // reveals it.
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_video_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen, back returns the activity to portrait and leaves full screen
                // instead of closing; otherwise it finishes the activity. If no Activity can be
                // found from the context, the click does nothing.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    if (controlWrapper.isFullScreen()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controlWrapper.stopFullScreen();
                    } else {
                        activity.finish();
                    }
                }
            }
        });

        title = findViewById(R.id.title);

        episodeButton = findViewById(R.id.episode);
        episodeButton.setOnClickListener(this);

        sysTime = findViewById(R.id.sys_time);
        battery = findViewById(R.id.iv_battery);
        // The receiver keeps the battery ImageView and updates its drawable directly when
        // broadcasts arrive.
        batteryReceiver = new BatteryReceiver(battery);
        castIcon = findViewById(R.id.iv_cast);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_video_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    if (controlWrapper.isFullScreen()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controlWrapper.stopFullScreen();
                    } else {
                        activity.finish();
                    }
                }
            }
        });

        title = findViewById(R.id.title);

        episodeButton = findViewById(R.id.episode);
        episodeButton.setOnClickListener(this);

        sysTime = findViewById(R.id.sys_time);
        battery = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(battery);
        castIcon = findViewById(R.id.iv_cast);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_video_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null) {
                    if (controlWrapper.isFullScreen()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controlWrapper.stopFullScreen();
                    } else {
                        activity.finish();
                    }
                }
            }
        });

        title = findViewById(R.id.title);

        episodeButton = findViewById(R.id.episode);
        episodeButton.setOnClickListener(this);

        sysTime = findViewById(R.id.sys_time);
        battery = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(battery);
        castIcon = findViewById(R.id.iv_cast);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Only the first call builds the popup from videoEpsodes and the listener. Later calls store a
     * new list and listener in the fields, but the existing popup keeps the ones it was built
     * with. Every call selects current_index in the popup.
     */
    public void setEpisodes(List<VideoEpsodeEntity> videoEpsodes, int current_index, EpisodeSelectPopup.OnEpisodeClickListener episodeClickListener) {
        this.episodes = videoEpsodes;
        this.episodeListener = episodeClickListener;
        if (episodePopup == null) {
            episodePopup = new EpisodeSelectPopup(getContext(), episodes);
            episodePopup.setClickListener(episodeListener);
        }
        episodePopup.selectEpisode(current_index);
    }

    public void setPlayNum(int num) {
        // Throws NullPointerException if setEpisodes has not run, because episodePopup is created
        // only there.
        episodePopup.selectEpisode(num);
    }


    public void showEpisodePopup(){
        if (episodePopup != null) {
            // Anchored to this view's window and placed at the right edge with no offset.
            episodePopup.showAtLocation(getView(), Gravity.RIGHT, 0, 0);
        }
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
        // The child controls are reset on every call, whether showing or hiding, according to the
        // current screen mode. Full screen shows the time and battery, shows the episode button
        // only if showEpisode is set, and never shows the cast icon. Windowed mode hides the time,
        // battery and episode button, and shows the cast icon only if showCast is set.
        if (controlWrapper.isFullScreen()) {
            sysTime.setVisibility(VISIBLE);
            battery.setVisibility(VISIBLE);
            if (showEpisode) {
                episodeButton.setVisibility(VISIBLE);
            }else {
                episodeButton.setVisibility(GONE);
            }
            castIcon.setVisibility(GONE);
        } else {
            sysTime.setVisibility(GONE);
            battery.setVisibility(GONE);
            episodeButton.setVisibility(GONE);
            if (showCast) {
                castIcon.setVisibility(VISIBLE);
            } else {
                castIcon.setVisibility(GONE);
            }
        }

        if (isVisible) {
            if (this.getVisibility() == GONE) {
                // The clock text is refreshed only when the bar goes from GONE to VISIBLE, so it
                // shows the time of the last reveal.
                sysTime.setText(PlayerUtils.getCurrentSystemTime());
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
        // The listed states hide the bar. Any other state, such as PLAYING or PAUSED, leaves its
        // visibility as it is.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_NORMAL://竖屏
                break;
            case VideoView.PLAYER_FULL_SCREEN://全屏
                // Entering full screen shows the bar at once only if the controller is currently
                // showing and not locked, and it refreshes the clock as onVisibilityChanged would.
                if (controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                    this.setVisibility(VISIBLE);
                    sysTime.setText(PlayerUtils.getCurrentSystemTime());
                }
                title.setSelected(true);
                break;
        }
        //适配刘海屏
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // This runs on every player-state change, and only when the device has a cutout. Landscape
        // pads the left by the cutout height, reverse landscape pads the right, and portrait
        // clears the padding. Any other requested orientation leaves the padding as it was. For
        // example, a cutout height of 80 gives a left padding of 80 in landscape.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!receiverRegistered) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once and fills the icon without waiting for the next change.
            getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            receiverRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (receiverRegistered) {
            // Pairs with the registration in onAttachedToWindow, so a detached view no longer
            // receives battery broadcasts.
            getContext().unregisterReceiver(batteryReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar. Unlocking always shows it and refreshes the clock, even if the
        // controller is not showing, and neither branch animates.
        if (isLocked) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            sysTime.setText(PlayerUtils.getCurrentSystemTime());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.episode) {
            // The episode button only opens the popup; choosing an episode is handled by the
            // listener given to setEpisodes.
            showEpisodePopup();
        }
    }

    /**
     * 电池状态即电量变化广播接收器
     */
    public static class BatteryReceiver extends BroadcastReceiver {

        private ImageView batteryView;

        public BatteryReceiver(ImageView v) {
            this.batteryView = v;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // A broadcast without extras leaves the icon unchanged.
            if (extras == null) {
                return;
            }
            int current = extras.getInt("level");// 获得当前电量
            int total = extras.getInt("scale");// 获得总电量
            // Integer math gives a whole percentage. For example, a level of 37 with a scale of 50
            // gives 3700 / 50 = 74.
            int percent = current * 100 / total;
            batteryView.getDrawable().setLevel(percent);
        }
    }

    public void setShowEpisode(boolean showEpisode) {
        // The episode button appears only in full screen and only after the next
        // onVisibilityChanged call.
        this.showEpisode = showEpisode;
    }

    public void setShowCast(boolean showCast) {
        // The cast icon appears only outside full screen and only after the next
        // onVisibilityChanged call.
        this.showCast = showCast;
    }
}
