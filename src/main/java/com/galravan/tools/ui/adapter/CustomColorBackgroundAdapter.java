/*
 * Draws colour swatches. The height of each row's root is derived from the screen width, and the
 * card inside is tinted with the item's colour.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.CustomColorBackgroundData;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.card.MaterialCardView;

public class CustomColorBackgroundAdapter extends BaseQuickAdapter<CustomColorBackgroundData, BaseViewHolder> {

    public CustomColorBackgroundAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CustomColorBackgroundData item) {

        helper.getAdapterPosition();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        Context c = getContext();

        int border = DialogUtils.dpToPx(c, 20.0F);
        // The height is half the screen width after subtracting a 20dp border. For example, a
        // width of 1080 px and a border of 55 px give (1080 - 55) / 2 = 512 with integer division.
        int width = (widthPixels - border) / 2;
        MaterialCardView cardView = helper.getView(R.id.cardview1);
        ViewGroup root = helper.getView(R.id.root);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // Only the height changes; the width stays as the layout defines it. Calling
        // setLayoutParams again is what makes the view lay out with the new height.
        layoutParams.height = width;
        root.setLayoutParams(layoutParams);
        // The colour int is wrapped in a single-state ColorStateList because this
        // setCardBackgroundColor overload takes a list.
        ColorStateList colorStateList = ColorStateList.valueOf(item.getColor());
        cardView.setCardBackgroundColor(colorStateList);


    }

}
