/*
 * Binds FontSelection items into grid cells, showing a selected or unselected marker and handing
 * each item's name string to Glide as the image source. Next to the items it keeps selectCount,
 * which setSelect changes as it flips an item's flag, and getSelectImageList reads the selected
 * names back in list order.
 */
package com.galravan.tools.fontidentify.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;

import app.font.entity.FontSelection;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAdapter extends BaseQuickAdapter<FontSelection, BaseViewHolder> {
    public SelectImageAdapter() {
        super(R.layout.item_select_image);
    }

    public SelectImageAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Any exception while binding, such as a missing view id, is caught and printed, so one bad
     * cell does not break the list.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, FontSelection item) {
        try {
            AppCompatImageView select = helper.getView(R.id.select);

            if (item.isSelected()) {
                select.setImageResource(R.drawable.ic_select);
            } else {
                select.setImageResource(R.drawable.ic_unselect);
            }
            Glide.with(getContext()).load(item.getName()).into((ImageView) helper.getView(R.id.image));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Only setSelect and setSelectCount change this, not edits made directly to items. It equals
     * the number of selected items only while callers pass the opposite of an item's current
     * state.
     */
    private int selectCount;

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public List<String> getSelectImageList() {
        List<String> list = new ArrayList<>();
        for (FontSelection fontSelection : getData()) {
            if (fontSelection.isSelected()) {
                list.add(fontSelection.getName());
            }
        }
        return list;
    }

    /**
     * An out-of-range position throws inside the try and is printed, and the count is left
     * unchanged. The decrement stops at zero.
     */
    public void setSelect(int position, boolean selected) {
        try {
            getData().get(position).setSelected(selected);
            if (selected) {
                selectCount++;
            } else {
                if (selectCount > 0) {
                    selectCount--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
