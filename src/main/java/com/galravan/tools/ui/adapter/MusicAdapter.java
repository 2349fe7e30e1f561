/*
 * Lists MusicData songs in the caller's layout, putting the name and singer into the song and
 * singer views.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.MusicData;

public class MusicAdapter extends BaseQuickAdapter<MusicData, BaseViewHolder> {
    public MusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MusicData musicData) {
        // A failure while binding one row is printed, and that row is left partly filled rather
        // than stopping the list.
        try {
            baseViewHolder.setText(R.id.song, musicData.getName());
            baseViewHolder.setText(R.id.singer, musicData.getSinger());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
