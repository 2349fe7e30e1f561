/*
 * Shows search results held as maps through one ItemSgameBinding row: an image loaded with Glide
 * from the "img" entry and a label from the "name" entry.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemSgameBinding;
import com.galravan.tools.ui.activity.ImageLoader2;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    public GameSearchAdapter(ArrayList<HashMap<String, Object>> _list) {
        super(_list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemSgameBinding cue = (ItemSgameBinding) binding;
        // The URL comes from String.valueOf, so a missing "img" key becomes the text "null".
        // Target.SIZE_ORIGINAL asks Glide for the image at its source size rather than the view's
        // size.
        ImageLoader2.apply(true, Glide.with(context)
                .load(String.valueOf(item.get("img")))
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(cue.image);
        MapTextBinder.bind(item, "name", cue.text);
    }

}
