/*
 * Side popup that shows a five-column grid of episodes, marks the one playing, and closes itself
 * after 2.5 seconds without touches. Taps in the grid and selectEpisode both clear the old
 * episode's play flag, set the new one and refresh the adapter. Showing the popup starts the hide
 * timer, and touches restart it. The timer thread asks dismissHandler to call dismiss, which also
 * stops the timers.
 */
package com.galravan.tools.video.popup;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.video.adapter.VideoEpisodeAdapter;
import com.galravan.tools.video.entity.VideoEpsodeEntity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class EpisodeSelectPopup extends PopupWindow {

    public interface OnEpisodeClickListener {
        void onEpisodeClick(VideoEpsodeEntity episode, int index);
    }

    private static final int MSG_DISMISS = 0;


    private LayoutInflater layoutInflater;
    private View contentView;
    private List<VideoEpsodeEntity> episodes;
    //select episode
    private OnEpisodeClickListener clickListener;
    /**
     * One-based index of the playing episode in episodes; 0 means none has been marked yet.
     */
    private int currentIndex = 0;
    private Context context;


    private LinearLayout mainLayout;
    private RecyclerView episodeRecycler;
    private VideoEpisodeAdapter episodeAdapter;

    public EpisodeSelectPopup(Context context, List<VideoEpsodeEntity> episodes) {
        super(context);
        this.context = context;
        this.context = context;
        this.episodes = episodes;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.dkplayer_popup_video_episode, null);
        setContentView(contentView);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setWidth(PlayerUtils.dp2px(context, 320));
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        mainLayout = contentView.findViewById(R.id.video_main);
        episodeRecycler = contentView.findViewById(R.id.video_episode);
        episodeRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        episodeAdapter = new VideoEpisodeAdapter(context, this.episodes);
        episodeRecycler.setAdapter(episodeAdapter);

        episodeAdapter.setmOnItemClickListener(new VideoEpisodeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The listener gets the zero-based position before the flags change. A
                // currentIndex of 0 is raised to 1 so the clear step hits a real slot. Example:
                // with currentIndex 3 and a tap at position 4, the flag at list index 2 is
                // cleared, currentIndex becomes 5 and list index 4 is marked.
                if (clickListener != null) {
                    clickListener.onEpisodeClick(episodes.get(position), position);
                }
                if (currentIndex < 1) {
                    currentIndex = 1;
                }
                episodes.get(currentIndex - 1).setPlay(false);
                currentIndex = position + 1;
                episodes.get(currentIndex - 1).setPlay(true);
                episodeAdapter.notifyDataSetChanged();
            }
        });
        //定时器
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the views still handle it; the
                // touch only restarts the countdown.
                resetHideTimer();
                return false;
            }
        });
        episodeRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                resetHideTimer();
                return false;
            }
        });

    }


    /**
     * Built without a Looper argument, so it runs on the looper of the thread that creates the
     * popup. The timer thread sends it a message instead of calling dismiss itself.
     */
    private Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public class AutoDismissTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = MSG_DISMISS;
            dismissHandler.sendMessage(msg);
        }
    }

    public AutoDismissTask hideTask;
    private Timer hideTimer;

    public void setClickListener(OnEpisodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnEpisodeClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Takes a one-based index: selectEpisode(2) marks episodes.get(1). The old flag is cleared
     * only when a selection exists.
     */
    public void selectEpisode(int index) {
        if (currentIndex != 0) {
            episodes.get(currentIndex - 1).setPlay(false);
        }
        currentIndex = index;
        episodes.get(currentIndex - 1).setPlay(true);
        episodeRecycler.getAdapter().notifyDataSetChanged();
    }

    public void resetHideTimer() {
        cancelTimers();
        // A cancelled java.util.Timer cannot schedule again, so each reset builds a new Timer and
        // task, which fires once after 2500 ms.
        hideTimer = new Timer();
        hideTask = new AutoDismissTask();
        hideTimer.schedule(hideTask, 2500);
    }

    public void cancelTimers() {
        if (hideTimer != null) hideTimer.cancel();
        if (hideTask != null) hideTask.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        cancelTimers();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Each show starts a fresh countdown.
        resetHideTimer();
    }


}
