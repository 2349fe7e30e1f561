/*
 * Lists TimerTaskData entries, each row showing hour and minute joined by a colon, with
 * item_reminder_aqua as the default layout. The values are joined as they are, without padding, so
 * hour 9 and minute 5 show as "9:5". An exception while binding is printed and the row is not
 * updated.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.TimerTaskData;

public class ReminderAquaAdapter extends BaseQuickAdapter<TimerTaskData, BaseViewHolder> {

    public ReminderAquaAdapter() {
        super(R.layout.item_reminder_aqua);
    }

    public ReminderAquaAdapter(int layoutResid) {
        super(layoutResid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TimerTaskData time) {
        try {
            helper.setText(R.id.name, time.getHour() + ":" + time.getMin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
