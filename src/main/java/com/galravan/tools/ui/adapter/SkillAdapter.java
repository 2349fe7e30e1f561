/*
 * Rows show a SkillData title and its first character as a badge coloured with getFirstColor. The
 * title must be non-empty: substring(0, 1) throws on an empty title, and a null title throws
 * before that.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;

public class SkillAdapter extends BaseQuickAdapter<SkillData, BaseViewHolder> {

    public SkillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SkillData item) {
        helper.setText(R.id.tv, item.getTitle());
        helper.setTextColor(R.id.first, item.getFirstColor());
        helper.setText(R.id.first, item.getTitle().substring(0, 1));
    }
}
