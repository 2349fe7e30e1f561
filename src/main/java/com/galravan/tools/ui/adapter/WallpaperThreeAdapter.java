/*
 * Shows wallpaper images in ItemWallpaperThreeBinding rows, all of view type 0. onBindView appends
 * a fixed suffix to the map's "img" value, builds a centre-cropped Glide request at the original
 * size, and passes it through ImageLoader2 into the row's image.
 */
package com.galravan.tools.ui.adapter;

import android.graphics.drawable.Drawable;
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

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperThreeAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        // The single binding class for all rows, matched by the cast in onBindView.
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // Always 0, so there is one row layout.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        // context is inherited from BaseAdapter.
        ItemWallpaperThreeBinding wallpaperThreeBinding = (ItemWallpaperThreeBinding) viewBinding;

        //加载图片
        RequestBuilder<Drawable> glideLoad = Glide.with(context)
                .load(hashMap.get("img") + "&imageView2/3/h/360")
                .centerCrop()
                .override(Target.SIZE_ORIGINAL);
        // The suffix is appended as given, so an "img" value of null yields the string null
        // followed by the suffix.
        ImageLoader2.load(true, glideLoad.priority(Priority.IMMEDIATE))
                .into(wallpaperThreeBinding.image);
    }
}
