/*
 * Shows each string item in the R.id.name view of the layout passed to the constructor.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;

public class UpdateSkillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public UpdateSkillAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String obj) {
        // Called for each row; a null string simply leaves the text empty or null according to
        // setText.
        helper.setText(R.id.name,obj);
    }

}
