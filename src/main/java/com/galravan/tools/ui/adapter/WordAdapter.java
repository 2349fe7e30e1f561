/*
 * Shows WordResult items. Each row's root LinearLayout is emptied, then refilled with the group of
 * views that WordViewBuilder builds from the item's words.
 */
package com.galravan.tools.ui.adapter;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.voicedic.helper.WordViewBuilder;

import app.dict.entity.WordResult;

public class WordAdapter extends BaseQuickAdapter<WordResult, BaseViewHolder> {

    public WordAdapter(){
        // The no-argument form uses item_word as the row layout.
        super(R.layout.item_word);
    }

    public WordAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, WordResult obj) {
        // One character per row: its heading and readings, as WordViewBuilder lays them out.
        LinearLayout row = (LinearLayout) helper.itemView;
        // Rows are recycled, so views from an earlier item must be removed first, or the groups
        // would stack up in one row.
        row.removeAllViews();
        row.addView(WordViewBuilder.buildWordGroup(getContext(), obj.getWords()));
    }

}
