/*
 * Binds each LogData entry into the caller-given row layout by writing its message into the msg
 * view; BaseQuickAdapter does the holder creation and list bookkeeping.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.LogData;

public class LogAdapter extends BaseQuickAdapter<LogData, BaseViewHolder> {
    public LogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LogData item) {
        holder.setText(R.id.msg, item.getMsg());
    }
}
