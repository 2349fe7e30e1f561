/*
 * Lists FileModel entries for single selection. Each row shows an icon chosen by file extension,
 * the file name, and the time text with the size in parentheses. The checkbox is on only for the
 * row whose adapter position equals checkIndex, and FILE_INDEX_UNKNOWN (-1) means nothing is
 * checked. Exceptions during binding are printed and swallowed.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.FileModel;
import com.calvevan.yfoo.advertising.utils.ResourceUtils;

import com.galravan.tools.utils.FileUtils;

public class SelectFileAdapter extends BaseQuickAdapter<FileModel, BaseViewHolder> {
    /**
     * Marks no selection; it can never equal a real position, since positions start at 0.
     */
    public static int FILE_INDEX_UNKNOWN = -1;

    private int checkIndex = FILE_INDEX_UNKNOWN;

    public SelectFileAdapter() {
        super(R.layout.item_select_file);

    }

    public SelectFileAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FileModel item) {
        try {
            // checkIndex is compared with this bind-time adapter position, so a checkIndex of 2
            // checks the third row.
            int position = holder.getAdapterPosition();
            String ext = FileUtils.getExtension(item.getFileName());

            // Icon drawable named after the file extension, if one exists
            int resId = ResourceUtils.getDrawableId("ic_format_" + ext);
            // A zero id means no matching drawable, and the icon view is then left as it was.
            if (resId != 0) {
                holder.setImageResource(R.id.icon, resId);
            }

            holder.setText(R.id.fileName, item.getFileName());
            // A time text T and size text "2 KB" give "T(2 KB)".
            holder.setText(R.id.fileInfo, item.getTimeText() + "(" + item.getSizeText() + ")");

            // With no selection every row shows the unchecked image.
            if (checkIndex != FILE_INDEX_UNKNOWN) {
                if (checkIndex == position) {
                    holder.setImageResource(R.id.check, R.drawable.ic_checkbox_on);
                } else {
                    holder.setImageResource(R.id.check, R.drawable.ic_checkbox_off);
                }
            } else {
                holder.setImageResource(R.id.check, R.drawable.ic_checkbox_off);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getCheckIndex() {
        return checkIndex;
    }

    /**
     * Only stores the index; rows show the change after the caller notifies the adapter for the
     * old and new positions.
     */
    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }
}
