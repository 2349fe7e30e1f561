/*
 * Binds each KuwoMusicData to a row, showing its name as the song and its artist as the singer.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.KuwoMusicData;

public class KuwoMusicAdapter extends BaseQuickAdapter<KuwoMusicData, BaseViewHolder> {

    public KuwoMusicAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KuwoMusicData searchSongInfo) {
        // Any exception while binding is printed and swallowed. The row is then left with its
        // texts set only in part or not at all.
        try {
            helper.setText(R.id.song, searchSongInfo.getName());
            helper.setText(R.id.singer, searchSongInfo.getArtist());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
