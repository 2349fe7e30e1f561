/*
 * Binds app entries, each held as a string-keyed map, to one item layout that shows a name, size,
 * time text and an icon. During onBindView each row reads "name_all", "size", "time" and "ico"
 * from its map. Every row uses view type 0 and the ItemAppListBinding class.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemAppListBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AppListAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewHolder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemAppListBinding holder = (ItemAppListBinding) viewHolder;
        // String.valueOf turns a missing name into the text "null". The replace then strips every
        // ".apk", so "tool.apk" shows as "tool".
        String name = String.valueOf(bean.get("name_all"));
        holder.name.setText(name.replace(".apk", ""));
        // The cast requires "size" to hold a CharSequence or null; any other type throws
        // ClassCastException here.
        holder.size.setText((CharSequence) bean.get("size"));
        // Time text is bound only when "time" is present. Otherwise holder.content is cleared.
        if (!String.valueOf(bean.get("time")).equals("null")) MapTextBinder.bind(bean, "time", holder.content);
        else holder.content.setText("");
        if (String.valueOf(bean.get("time")).contains("小时")) {
        }
        // The icon address is a fixed base path with the map's "ico" value appended. The built
        // Glide request goes through ImageLoader2.load with true, and the request it returns is
        // sent into imageview1.
        ImageLoader2.load(true, Glide.with(context)
                .load("https://image.woozooo.com/image/ico/" + bean.get("ico"))
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(holder.imageview1);

    }

}
