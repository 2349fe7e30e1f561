/*
 * Shows each constellation's name beside an image, loading the image source from getImg with Glide
 * into the icon view of the layout the caller supplies.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.ConstellationData;

public class ConstellationAdapter extends BaseQuickAdapter<ConstellationData, BaseViewHolder> {

    public ConstellationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConstellationData item) {
        helper.setText(R.id.name, item.getName());
        AppCompatImageView iv = helper.getView(R.id.icon);
        // Glide is bound to the adapter's context, so the lifecycle of its request follows that
        // context.
        Glide.with(getContext()).load(item.getImg()).into(iv);
    }

}
