/*
 * Shows avatar thumbnails only, with no caption text: each row loads its map's "thumb" value into
 * an ItemAvatarTwoBinding image.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemAvatarTwoBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        // As in AvatarOneAdapter, the position itself is the view type, so no two rows report the
        // same type value.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewHolder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemAvatarTwoBinding holder = (ItemAvatarTwoBinding) viewHolder;
        // Reads "thumb" rather than "img". A missing key reaches Glide as the string "null"
        // through String.valueOf.
        ImageLoader2.load(true, Glide.with(context)
                .load(String.valueOf(bean.get("thumb")))
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(holder.image);

    }
}
