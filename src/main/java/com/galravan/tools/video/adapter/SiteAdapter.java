/*
 * Binds site entries into rows showing the site name, a mode text, a signal icon and a checked or
 * normal style. The checked site is tracked by source id rather than by position, so the highlight
 * stays with its site if the list is reordered. Styling depends on checkedId, which setCheckedId
 * sets before rows are bound.
 */
package com.galravan.tools.video.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.video.entity.ISite;

public class SiteAdapter extends BaseQuickAdapter<ISite, BaseViewHolder> {

    /**
     * Source id of the selected site; -1 means nothing is selected, and convert then applies no
     * text colour or background.
     */
    private int checkedId = -1;

    public SiteAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ISite item) {
        helper.setText(R.id.site, item.getSiteName());
        helper.setText(R.id.mode, item.getModeText());
        // Each signal level from 0 to 5 picks its own icon; a value outside that range sets no
        // image, so the view keeps whatever icon it showed before.
        if (item.getSignal() == 0) {
            helper.setImageResource(R.id.signal, R.drawable.ic_signal_00);
        }
        if (item.getSignal() == 1) {
            helper.setImageResource(R.id.signal, R.drawable.ic_signal_01);
        }
        if (item.getSignal() == 2) {
            helper.setImageResource(R.id.signal, R.drawable.ic_signal_02);
        }
        if (item.getSignal() == 3) {
            helper.setImageResource(R.id.signal, R.drawable.ic_signal_03);
        }
        if (item.getSignal() == 4) {
            helper.setImageResource(R.id.signal, R.drawable.ic_signal_04);
        }
        if (item.getSignal() == 5) {
            helper.setImageResource(R.id.signal, R.drawable.ic_signal_05);
        }
        // With a selection present, every row gets either the pressed or the normal style, so
        // recycled views never keep a stale highlight.
        if (checkedId != -1) {
            if (item.getSourceId() == checkedId) {
                helper.setTextColorRes(R.id.site, R.color.white);
                helper.setTextColorRes(R.id.mode, R.color.white);
                helper.setBackgroundResource(R.id.root, R.drawable.site_pressed_bg);
            } else {
                helper.setTextColorRes(R.id.site, R.color.black);
                helper.setTextColorRes(R.id.mode, R.color.black);
                helper.setBackgroundResource(R.id.root, R.drawable.site_normal_bg);
            }
        }
    }

    public int getCheckedId() {
        return checkedId;
    }

    /**
     * Stores the id only; rows change on their next bind.
     */
    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }
}
