/*
 * Renders collected items as an icon plus a name, in a layout whose id the caller passes in,
 * finding views by id through BaseQuickAdapter's holder.
 */
package com.galravan.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.CollectData;

public class CollectAdapter extends BaseQuickAdapter<CollectData, BaseViewHolder> {

    public CollectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectData item) {
        ImageView iv = helper.getView(R.id.iv);
        // An icon id of 0 means none was set, so the ic_function_2_1 drawable is shown instead;
        // Glide loads either resource id into iv.
        Glide.with(getContext()).load(item.getIcon() != 0 ? item.getIcon() : R.drawable.ic_function_2_1).into(iv);
        helper.setText(R.id.tv, item.getName());
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
