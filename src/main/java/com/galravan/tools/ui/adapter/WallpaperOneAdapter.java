/*
 * Shows wallpaper entries with a title and a cover image, one ItemWallpaperOneBinding row per map
 * in the list. All rows report view type 0. onBindView binds the "name" entry to the text view
 * through MapTextBinder, builds a Glide request for "cover" with animation turned off, and lets
 * ImageLoader2 finish the request before it loads into the image view.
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
import com.galravan.tools.databinding.ItemWallpaperOneBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        // Same binding class for every type; onBindView casts to it.
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // A single view type, so every row is bound the same way.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemWallpaperOneBinding wallpaperToneBinding = (ItemWallpaperOneBinding) viewBinding;
        //标题
        MapTextBinder.bind(hashMap, "name", wallpaperToneBinding.text);
        //加载图片

        RequestManager glide = Glide.with(context);
        // dontAnimate skips Glide's transition, so a recycled row swaps straight to the new cover.
        // A missing "cover" becomes the string null.
        RequestBuilder<Drawable> glideLoad = glide.load(String.valueOf(hashMap.get("cover"))).dontAnimate();
        // IMMEDIATE priority puts this load ahead of lower-priority requests in Glide's queue.
        ImageLoader2.load(true, glideLoad.priority(Priority.IMMEDIATE)).into(wallpaperToneBinding.image);
    }
}
