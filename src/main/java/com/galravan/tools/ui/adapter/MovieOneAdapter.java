/*
 * Binds movie entries held as maps into a poster card. vod_name and vod_remarks fill two text
 * views, and Glide loads the vod_pic URL into the image. Every row shares one view type and the
 * ItemMovieOneBinding class.
 */
package com.galravan.tools.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemMovieOneBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieOneBinding oneBinding = (ItemMovieOneBinding) viewBinding;
        MapTextBinder.bindText(stringObjectHashMap, "vod_name", oneBinding.text);
        MapTextBinder.bindText(stringObjectHashMap, "vod_remarks", oneBinding.position);
        // String.valueOf turns a missing vod_pic into the text null, which Glide is then asked to
        // load. The request skips animation, keeps the original size and runs at immediate
        // priority, and its target is passed to ImageLoader2.handleTarget.
        ImageLoader2.handleTarget(true, Glide.with(context)
                .load(String.valueOf(stringObjectHashMap.get("vod_pic")))
                .dontAnimate().override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE).into(oneBinding.image));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }
}
