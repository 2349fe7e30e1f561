/*
 * Binds HashMap rows to ItemWallpaperThreeBinding items with a single view type. It loads each
 * row's "img" value with Glide and hands the request to ImageLoader2.load. A missing key becomes
 * the text "null" through String.valueOf.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemWallpaperThreeBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SgameImageAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> as) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> rawData, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) viewBinding;
        // Target.SIZE_ORIGINAL decodes at the source's full resolution instead of the view's size,
        // so memory use grows with the image dimensions. The request skips animation and runs at
        // immediate priority.
        ImageLoader2.load(true, (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(rawData.get("img")))
                .dontAnimate())
                .override(Target.SIZE_ORIGINAL))
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
