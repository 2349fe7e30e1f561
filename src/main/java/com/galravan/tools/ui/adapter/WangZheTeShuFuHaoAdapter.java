/*
 * Binds each WangZheTeShuFuHaoData to a row by putting the value of getText into the R.id.text
 * view.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.WangZheTeShuFuHaoData;

public class WangZheTeShuFuHaoAdapter extends BaseQuickAdapter<WangZheTeShuFuHaoData, BaseViewHolder> {


    public WangZheTeShuFuHaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WangZheTeShuFuHaoData obj) {

        // Runs for each bound row; the row layout must contain R.id.text, or setText has no view
        // to write to.
        helper.setText(R.id.text,obj.getText());
    }

}
