/*
 * Binds episode entries into rows from the layout passed to the constructor, showing each entry's
 * video name and highlighting one row. The highlighted row is chosen by adapter position through
 * setChecked, and convert compares that stored position with each holder's position while binding,
 * so a change shows only on rows bound after the call. While no row is checked, rows get only
 * their padding, a transparent background and the title.
 */
package com.galravan.tools.video.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.utils.DrawableUtils;
import com.galravan.tools.video.entity.VideoEpsodeEntity;

import androidx.annotation.NonNull;

/**
 * 选集列表适配器
 */

public class EpisodeAdapter extends BaseQuickAdapter<VideoEpsodeEntity, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; -1 means none is checked, and convert then sets no
     * row colours.
     */
    private int mChecked=-1;
    public EpisodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoEpsodeEntity videoEpsodeEntity) {
        // Any exception while binding is printed and swallowed, so a bad row is left partly bound
        // instead of breaking the list.
        try {
            View item = holder.getView(R.id.root);
            TextView textView = holder.getView(R.id.title);
            item.setPadding(3,3,3,3);
            item.setBackgroundColor(Color.parseColor("#00000000"));
            textView.setText(videoEpsodeEntity.getVideoName());
            if (mChecked!=-1){
                // Matching is by position, not by entity, so after items are inserted or removed
                // the caller has to update the checked index.
                if (mChecked==holder.getAdapterPosition()){
                    item.setBackgroundDrawable(DrawableUtils.createCornerSelector(ConvertUtils.dp2px(3), getContext().getResources().getColor(R.color.zts), getContext().getResources().getColor(R.color.zts), -2));
                    textView.setBackgroundDrawable(DrawableUtils.createCornerSelector(ConvertUtils.dp2px(3), Color.parseColor("#00000000"), Color.parseColor("#00000000"), -2));
                    textView.setTextColor(getContext().getResources().getColor(R.color.white));

                }else{
                    item.setBackgroundDrawable(DrawableUtils.createCornerSelector(ConvertUtils.dp2px(3), Color.parseColor("#00000000"), Color.parseColor("#00000000"), -2));
                    textView.setBackgroundDrawable(DrawableUtils.createCornerSelector(ConvertUtils.dp2px(3), Color.parseColor("#00000000"), Color.parseColor("#00000000"), -2));
                    // Unchecked rows get grey text and transparent backgrounds, which also resets
                    // a recycled view last bound as the checked row.
                    textView.setTextColor(Color.parseColor("#FF888888"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only stores the index; the caller has to refresh the adapter before already bound rows
     * change.
     */
    public void setChecked(int mChecked) {
        this.mChecked = mChecked;
    }
}
