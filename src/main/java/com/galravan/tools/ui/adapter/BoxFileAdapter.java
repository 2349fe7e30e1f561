package com.galravan.tools.ui.adapter;

import android.text.format.DateFormat;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.IFile;
import com.galravan.tools.utils.DialogUtils;

/**
 * Rows of 文件管理: a folder or file with its name, its size (or "文件夹") and date, and, where
 * files can be chosen, a check box for the file's checked mark.
 */
public class BoxFileAdapter extends BaseQuickAdapter<IFile, BaseViewHolder> {
    private final boolean checkable;

    public BoxFileAdapter(boolean checkable) {
        super(R.layout.item_box_file);
        this.checkable = checkable;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IFile item) {
        helper.setImageResource(R.id.icon, item.isDirectory() ? R.drawable.file_folder : R.drawable.file_item);
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.info, (item.isDirectory() ? "文件夹" : DialogUtils.formatFileSize(item.length()))
                + "  " + DateFormat.format("yyyy-MM-dd HH:mm", item.lastModified()));
        CheckBox check = helper.getView(R.id.check);
        helper.setGone(R.id.check, !checkable);
        check.setOnCheckedChangeListener(null);
        check.setChecked(item.getChecked());
        check.setOnCheckedChangeListener((button, checked) -> item.setChecked(checked));
    }
}
