/*
 * Lists the bitrate options of one song. Each row label joins the song's singer and name with the
 * option's code.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.MusicData;

public class MusicKbpsAdapter extends BaseQuickAdapter<MusicData.KbpsListDTO, BaseViewHolder> {

    private MusicData mMusicData;

    public MusicKbpsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MusicData.KbpsListDTO kbpsListDTO) {
        // setMusicData must be called before any row binds, because mMusicData is dereferenced
        // here. For example, singer A, name B and code 320 give A-B-320.
        baseViewHolder.setText(R.id.name, mMusicData.getSinger() + "-" + mMusicData.getName() + "-" + kbpsListDTO.getCode());
    }

    public MusicData getMusicData() {
        return mMusicData;
    }

    public void setMusicData(MusicData musicData) {
        mMusicData = musicData;
    }
}
