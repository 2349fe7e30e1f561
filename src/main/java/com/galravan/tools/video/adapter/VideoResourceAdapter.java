/*
 * Binds search results into cards with a title, a cover image, an optional tag, content and source
 * text, and a mode label. Covers are loaded with Glide and cut to 5 dp rounded corners. Results
 * without an image URL show a bundled no_image drawable through the same pipeline, so every card
 * gets the same corner treatment.
 */
package com.galravan.tools.video.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galravan.tools.R;
import com.galravan.tools.video.entity.ISearchResult;

public class VideoResourceAdapter extends BaseQuickAdapter<ISearchResult, BaseViewHolder> {


    public VideoResourceAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ISearchResult item) {
        helper.setText(R.id.title, item.getTitle());

        // Both branches use load_img as placeholder and error image, so a failed download still
        // shows a picture.
        if (!TextUtils.isEmpty(item.getImage())) {
            Glide.with(getContext())
                    .load(item.getImage())
                    .placeholder(R.drawable.load_img)
                    .error(R.drawable.load_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(5))))
                    .into((ImageView) helper.getView(R.id.img));
        }
        else {
            helper.setImageDrawable(R.id.img, getContext().getDrawable(R.drawable.load_img));
            Glide.with(getContext())
                    .load(new StringBuilder()
                            .append("android.resource://")
                            .append(getContext().getPackageName())
                            .append("/drawable/no_image").toString())
                    .placeholder(R.drawable.load_img)
                    .error(R.drawable.load_img)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(5))))
                    .into((ImageView) helper.getView(R.id.img));
        }
        // Null or empty tags hide the tag view entirely; otherwise it is shown and filled, so a
        // recycled card never keeps another result's tag.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.tag, true);
        } else {
            helper.setGone(R.id.tag, false);
            helper.setText(R.id.tag, item.getTag());
        }
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.source, item.getSource());
        // isParse true shows 解析, false shows 直链.
        helper.setText(R.id.mode, item.isParse() ? "解析" : "直链");

    }

}
