/*
 * Binds wallpaper entries to ItemWallpaperOneBinding rows, with every row on view type 0.
 * MapTextBinder writes each map's "title" as the caption, and its "url" is loaded into the image
 * through Glide and ImageLoader2.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemWallpaperOneBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class BingAdapter extends BaseAdapter<HashMap<String, Object>> {

    public BingAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewHolder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemWallpaperOneBinding holder = (ItemWallpaperOneBinding) viewHolder;
        // MapTextBinder takes the map, the key and the target view, so the lookup of "title"
        // happens inside that helper rather than here.
        MapTextBinder.bind(bean, "title", holder.text);
        // This chain has no override(Target.SIZE_ORIGINAL) call, unlike the avatar and atlas adapters.
        ImageLoader2.load(true, Glide.with(context)
                .load(String.valueOf(bean.get("url")))
                .dontAnimate()
                .priority(Priority.IMMEDIATE))
                .into(holder.image);

    }

}
