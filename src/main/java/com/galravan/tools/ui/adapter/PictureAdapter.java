/*
 * Shows each DataItem as a chip with black text and the item's title, and forwards taps to one
 * ItemSelectListener set by the owner. PicAdapter uses this listener to start its image request.
 * The listener is read at click time, so one set after binding still takes effect; with none set,
 * taps do nothing.
 */
package com.galravan.tools.ui.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.DataItem;
import com.google.android.material.chip.Chip;

public class PictureAdapter extends BaseQuickAdapter<DataItem, BaseViewHolder> {

    private ItemSelectListener mListener;

    public PictureAdapter(int layoutResid) {
        super(layoutResid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DataItem item) {
        Chip chip = (Chip) helper.getView(R.id.chip);
        chip.setText(item.getTitle());
        chip.setTextColor(Color.BLACK);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(PictureAdapter.this) != null) {
                    getListener(PictureAdapter.this).onItemSelect(item);
                }
            }
        });
    }

    public static ItemSelectListener getListener(PictureAdapter adapter) {
        return adapter.mListener;
    }

    public void setListener(ItemSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the DataItem behind the tapped chip.
     */
    public interface ItemSelectListener {
        void onItemSelect(DataItem data);
    }
}
