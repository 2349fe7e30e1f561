/*
 * Binds scanned archive files. For each ScanApkData path, the PackageManager is asked to parse the
 * file. On success, the package icon is loaded through Glide: a 10% thumbnail comes first, and
 * logo2 serves as placeholder and error image. When parsing fails, any pending Glide load on the
 * icon view is cleared and logo2 is shown. Both branches show the file name, not the package
 * label. Any Throwable during binding is printed and swallowed.
 */
package com.galravan.tools.ui.adapter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.entity.ScanApkData;

import java.io.File;

public class ScanApkAdpater extends BaseQuickAdapter<ScanApkData, BaseViewHolder> {

    public ScanApkAdpater(int layoutResid) {
        super(layoutResid);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScanApkData item) {
        try {
            String path = item.getPath();
            File file = new File(path);

            final PackageManager pm = getContext().getPackageManager();
            // Reads the package data from the archive file. A null result means it could not be
            // parsed, and the row then shows the default icon with the file name.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // Pointing both source directories at the archive path lets loadIcon read the icon
                // resources from the uninstalled file.
                packageInfo.applicationInfo.sourceDir = path;
                packageInfo.applicationInfo.publicSourceDir = path;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                        .load(packageInfo.applicationInfo.loadIcon(pm))
                        .thumbnail(0.1f)
                        .dontAnimate())
                        .placeholder(R.drawable.logo2))
                        .error(R.drawable.logo2))
                        .priority(Priority.IMMEDIATE))
                        .into((ImageView) helper.getView(R.id.icon));
                helper.setText(R.id.name, file.getName());
            } else {
                // Clearing first stops an in-flight request from the row's previous binding from
                // later replacing the default image set next.
                Glide.with(getContext()).clear((ImageView) helper.getView(R.id.icon));
                helper.setImageResource(R.id.icon, R.drawable.logo2);
                helper.setText(R.id.name, file.getName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
