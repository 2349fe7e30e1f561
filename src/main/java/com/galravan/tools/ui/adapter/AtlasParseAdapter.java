/*
 * Shows a list of images, one per map, by loading each map's "img" value with Glide into an
 * ItemImageBinding row; all rows share view type 0.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemImageBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AtlasParseAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewHolder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemImageBinding holder = (ItemImageBinding) viewHolder;
        // A missing "img" key becomes the string "null" through String.valueOf, and Glide gets
        // that text as its source. SIZE_ORIGINAL asks Glide for the image at its own pixel size
        // rather than the view's size, and IMMEDIATE puts the request ahead of lower-priority
        // loads.
        ImageLoader2.load(true, Glide.with(context)
                .load(String.valueOf(bean.get("img")))
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(holder.image);

    }

}
