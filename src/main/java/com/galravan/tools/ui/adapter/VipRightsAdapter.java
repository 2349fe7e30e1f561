/*
 * Binds each VipRightsData to a row, loading its icon with Glide and setting its title and
 * description texts.
 */
package com.galravan.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.VipRightsData;

public class VipRightsAdapter extends BaseQuickAdapter<VipRightsData, BaseViewHolder> {


    public VipRightsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VipRightsData obj) {

        // The cast requires R.id.icon to be an ImageView in the row layout, or binding throws
        // ClassCastException.
        Glide.with(getContext()).load(obj.getIcon()).into((ImageView) helper.getView(R.id.icon));
        // Text is set on each bind, which overwrites values left from the recycled holder's
        // previous item.
        helper.setText(R.id.title,obj.getTitle());
        helper.setText(R.id.desc,obj.getDesc());
    }

}
