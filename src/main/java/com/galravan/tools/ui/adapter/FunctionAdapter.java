/*
 * Binds FunctionData items to chips, setting each chip's label, a bold face for VIP entries and a
 * text color that depends on the current ThemeStyleManager style. Taps and long presses pass the
 * bound item to one OnFunctionItemListener. That listener is read when the event fires, so one set
 * after rows are bound still gets their events.
 */
package com.galravan.tools.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.manager.ThemeStyleManager;
import com.google.android.material.chip.Chip;

public class FunctionAdapter extends BaseQuickAdapter<FunctionData, BaseViewHolder> {

    private OnFunctionItemListener mListener;

    public FunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final FunctionData data) {
        Chip chip = helper.getView(R.id.chip);
        chip.setText(data.getName());
        // Under STYLE_NORMAL a VIP item takes the theme background color and others are black.
        // STYLE_SPRING makes every item black. Any other style sets no color, so the chip keeps
        // the color it already had.
        if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_NORMAL) {
            chip.setTextColor(data.isVip() ? ThemeManager.getInstance().getBackgroundColor(getContext()) : Color.BLACK);
        } else if (ThemeStyleManager.getInstance().getStyle() == ThemeStyleManager.STYLE_SPRING) {
            chip.setTextColor(Color.BLACK);
        }
        // Both weights are set on each bind, so a recycled chip does not keep the previous item's
        // boldness.
        chip.setTypeface(Typeface.defaultFromStyle(data.isVip() ? Typeface.BOLD : Typeface.NORMAL));
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(data);
                }
            }
        });
        chip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the handler returns false and the press is left to the view's
                // default handling.
                if (mListener != null) {
                    mListener.onItemLongClick(data);
                    return true;
                }
                // A handled long press is consumed, so releasing it does not also fire the click
                // listener.
                return false;
            }
        });
    }

    public void setListener(OnFunctionItemListener mListener) {
        this.mListener = mListener;
    }

    public interface OnFunctionItemListener {

        void onItemClick(FunctionData functionData);

        void onItemLongClick(FunctionData functionData);

    }

}
