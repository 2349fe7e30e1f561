/*
 * Lists KuwoDownloadInfo entries by title, with item_kuwo_music_br as the default row layout.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.KuwoDownloadInfo;

public class KuwoMusicBrAdapter extends BaseQuickAdapter<KuwoDownloadInfo, BaseViewHolder> {

    public KuwoMusicBrAdapter() {
        // The no-argument form passes the fixed row layout to the int constructor.
        this(R.layout.item_kuwo_music_br);
    }

    public KuwoMusicBrAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KuwoDownloadInfo data) {
        // A failure while setting the title is printed and ignored, so the row keeps whatever text
        // it had.
        try {
            helper.setText(R.id.name, data.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
