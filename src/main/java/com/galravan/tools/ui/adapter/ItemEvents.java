package com.galravan.tools.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item events of the picture grid adapters.
 */
public final class ItemEvents {
    private ItemEvents() {
    }

    /** A long press on a grid row: its holder, its adapter position and the pressed view. */
    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
    }
}
