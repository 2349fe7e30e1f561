/*
 * Shows images from each map's "img" entry in ItemWallpaperTwoBinding rows, one view type for all
 * rows. onBindView builds a Glide request with animation turned off, runs it through ImageLoader2
 * at IMMEDIATE priority, and loads it into the tp1 view.
 */
package com.galravan.tools.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemWallpaperTwoBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperTwo2Adapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperTwo2Adapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        // Every row uses this binding, which the cast in onBindView depends on.
        return ItemWallpaperTwoBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // Returns 0 for any position or map.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemWallpaperTwoBinding wallpaperTwoBinding = (ItemWallpaperTwoBinding) viewBinding;

        //加载图片
        RequestManager glide = Glide.with(context);
        // String.valueOf makes a missing "img" the literal text null. dontAnimate avoids a fade
        // when holders are reused.
        RequestBuilder<Drawable> glideLoad = glide.load(String.valueOf(hashMap.get("img"))).dontAnimate();

        ImageLoader2.load(true, glideLoad.priority(Priority.IMMEDIATE)).into(wallpaperTwoBinding.tp1);
    }
}
