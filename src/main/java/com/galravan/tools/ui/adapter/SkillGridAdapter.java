/*
 * Grid cells show a SkillData title and its first character as a badge coloured with
 * getFirstColor. The title must be non-empty, because substring(0, 1) throws
 * StringIndexOutOfBoundsException on an empty string.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;

public class SkillGridAdapter extends BaseQuickAdapter<SkillData, BaseViewHolder> {

    public SkillGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SkillData item) {
        helper.setText(R.id.first, item.getTitle().substring(0, 1));
        helper.setTextColor(R.id.first, item.getFirstColor());
        helper.setText(R.id.name, item.getTitle());
    }
}
