/*
 * Shows wallpaper thumbnails in a BaseAdapter whose rows use ItemWallpaper2Binding. Every row has
 * view type 0 and the same binding class. onBindView builds a Glide request from the map's "thumb"
 * value and hands it to ImageLoader2 before loading it into the row's image.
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
import com.galravan.tools.databinding.ItemWallpaper2Binding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class Wallpaper2Adapter extends BaseAdapter<HashMap<String, Object>> {

    public Wallpaper2Adapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        // Returned for every view type, so the cast in onBindView always matches this class.
        return ItemWallpaper2Binding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // One type for all rows, whatever the map holds.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        // context below comes from BaseAdapter.
        ItemWallpaper2Binding wallpaperTwoBinding = (ItemWallpaper2Binding) viewBinding;
        //加载缩略图
        RequestBuilder<Drawable> glideLoad = Glide.with(context)
                .load(String.valueOf(hashMap.get("thumb")))
                .centerCrop()
                .override(Target.SIZE_ORIGINAL);
        // String.valueOf turns a missing "thumb" into the text null, which is then requested as
        // the address. override with Target.SIZE_ORIGINAL asks Glide for the full source size
        // instead of the view size.
        ImageLoader2.load(true, glideLoad.priority(Priority.IMMEDIATE)).into(wallpaperTwoBinding.image);
    }
}
