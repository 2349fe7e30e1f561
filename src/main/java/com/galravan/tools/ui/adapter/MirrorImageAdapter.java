/*
 * Lists mirror images, with an icon that Glide loads from each model's URL plus title and subtitle
 * text. The no-argument constructor uses the item_mirror_image layout.
 */
package com.galravan.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.MirrorImageModel;

public class MirrorImageAdapter extends BaseQuickAdapter<MirrorImageModel, BaseViewHolder> {
    public MirrorImageAdapter() {
        super(R.layout.item_mirror_image);
    }

    public MirrorImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MirrorImageModel mirrorImageModel) {
        try {
            // The logo shows while loading and on a failed load. Any exception during binding is
            // printed, and the remaining fields of that row stay unset.
            Glide.with(getContext()).load(mirrorImageModel.getUrl()).placeholder(R.drawable.ic_logo).error(R.drawable.ic_logo).into((ImageView) baseViewHolder.getView(R.id.icon));
            baseViewHolder.setText(R.id.title, mirrorImageModel.getTitle());
            baseViewHolder.setText(R.id.subtitle, mirrorImageModel.getSubtitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
