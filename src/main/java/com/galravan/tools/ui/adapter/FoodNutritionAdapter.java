/*
 * Shows food nutrition entries in the wallpaper item layout. Each row has one caption made of the
 * food's name, description and "heat" value, plus an image loaded from "img".
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemWallpaperOneBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodNutritionAdapter extends BaseAdapter<HashMap<String, Object>> {

    public FoodNutritionAdapter(ArrayList<HashMap<String, Object>> arrayList) {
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
        // Each value sits on its own line. String concatenation prints an absent key as "null", so
        // a map holding only name "Rice" shows "Rice", "null" and "null" on three lines.
        holder.text.setText(bean.get("name") + "\n" + bean.get("desc") + "\n" + bean.get("heat"));
        // Like BingAdapter, this chain has no override(Target.SIZE_ORIGINAL) call.
        ImageLoader2.load(true, Glide.with(context)
                .load(String.valueOf(bean.get("img")))
                .dontAnimate()
                .priority(Priority.IMMEDIATE))
                .into(holder.image);

    }

}
