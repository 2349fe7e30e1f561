/*
 * Lists custom background images: each row shows the image path as text and loads that same path
 * with Glide into tp1.
 */
package com.galravan.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.CustomImageBackgroundData;

public class CustomImageBackgroundAdapter extends BaseQuickAdapter<CustomImageBackgroundData, BaseViewHolder> {

    public CustomImageBackgroundAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CustomImageBackgroundData item) {

        helper.getAdapterPosition();
        ImageView tp1 = helper.getView(R.id.tp1);
        helper.setText(R.id.txt1, item.getImagePath());
        // thumbnail(0.1f) shows a copy at a tenth of the full size while the full image loads.
        // dontAnimate skips the crossfade, and IMMEDIATE raises the request's priority.
        Glide.with(getContext())
                .load(item.getImagePath())
                .thumbnail(0.1f)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)
                .into(tp1);
    }

}
