/*
 * Binds avatar entries, each a map with "name" and "img", to ItemAvatarOneBinding rows.
 * MapTextBinder fills the caption, then Glide loads the image at its original size through
 * ImageLoader2.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemAvatarOneBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarOneAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        // Returning the position gives every row a different view type value, unlike the adapters
        // here that return 0.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewHolder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemAvatarOneBinding holder = (ItemAvatarOneBinding) viewHolder;
        MapTextBinder.bind(bean, "name", holder.text);
        ImageLoader2.load(true, Glide.with(context)
                .load(String.valueOf(bean.get("img")))
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(holder.image);

    }

}
