/*
 * Lists widget text entries, writing each item's name into R.id.text and its description into
 * R.id.desc in a layout the caller chooses.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.ComponentWidgetTextData;

public class ComponentWidgetTextAdapter extends BaseQuickAdapter<ComponentWidgetTextData, BaseViewHolder> {

    public ComponentWidgetTextAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ComponentWidgetTextData item) {
        helper.setText(R.id.text, item.getName());
        helper.setText(R.id.desc, item.getDesc());
    }

}
