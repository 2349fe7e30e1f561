/*
 * Bottom sheet with a four-column episode grid, capped at 90% of the app height. The grid's
 * adapter is created in onCreate with the item_episode_grid item layout and is exposed to callers
 * through getAdapter.
 */
package com.galravan.tools.video.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.video.adapter.EpisodeAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class VideoEpisodePopup extends BottomPopupView implements View.OnClickListener {

    private String TAG = "EpisodePopup";

    private EpisodeAdapter mEpisodeDGridAdapter;

    public VideoEpisodePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_video_episode;
    }

    @Override
    public int getMaxHeight() {
        // The height cap is 0.9 times the value of XPopupUtils.getAppHeight, truncated. For example,
        // 2000 gives 1800.
        return (int)(XPopupUtils.getAppHeight(getContext())*0.9f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The grid is looked up after super.onCreate, once the popup's layout is in place, not in
        // the constructor.
        RecyclerView rvEpisodeD = (RecyclerView)findViewById(R.id.recycler_episode_grid);
        //选集
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvEpisodeD.setLayoutManager(gridLayoutManager);
        mEpisodeDGridAdapter = new EpisodeAdapter(R.layout.item_episode_grid);
        rvEpisodeD.setAdapter(mEpisodeDGridAdapter);

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

    }

    /**
     * Returns null until onCreate has run, because the adapter is only created there.
     */
    public EpisodeAdapter getAdapter() {
        return mEpisodeDGridAdapter;
    }
}
