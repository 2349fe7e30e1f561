/*
 * Shows a SkillData entry's title, description and time. The stored time is multiplied by 1000 and
 * formatted by TimeUtils.millis2String, so a stored 60 becomes 60000 ms.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.SkillData;

public class SelfSkillAdapter extends BaseQuickAdapter<SkillData, BaseViewHolder> {

    public SelfSkillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SkillData item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.desc, item.getDescription());
        // Stored time is in seconds
        helper.setText(R.id.time, TimeUtils.millis2String(Long.valueOf(item.getTime()) * 1000));
    }
}
