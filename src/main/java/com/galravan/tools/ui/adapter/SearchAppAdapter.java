/*
 * Binds AppInfo search results. The icon is loaded from getAppIcon through Glide, with a 10%
 * thumbnail first and logo2 as placeholder and error image. The name, size and time are then set
 * as text exactly as given, so the caller supplies them already formatted.
 */
package com.galravan.tools.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.calvevan.yfoo.appso.http.AppInfo;

public class SearchAppAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public SearchAppAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AppInfo item) {
        // The image request starts before the texts are set. An exception partway through is
        // printed, and the remaining texts keep what the recycled row last showed.
        try {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(item.getAppIcon())
                    .thumbnail(0.1f)
                    .dontAnimate())
                    .placeholder(R.drawable.logo2))
                    .error(R.drawable.logo2))
                    .priority(Priority.IMMEDIATE))
                    .into((ImageView) helper.getView(R.id.img_icon));
            helper.setText(R.id.title, item.getAppName());
            helper.setText(R.id.size, item.getSize());
            helper.setText(R.id.time, item.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
