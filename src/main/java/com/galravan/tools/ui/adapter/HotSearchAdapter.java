/*
 * Shows hot search entries held as maps, writing the "text" entry and the "heat" entry into two
 * text views of one ItemHotSearchBinding row.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemHotSearchBinding;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class HotSearchAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HotSearchAdapter(ArrayList<HashMap<String, Object>> _list) {
        super(_list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemHotSearchBinding cue = (ItemHotSearchBinding) binding;
        MapTextBinder.bind(item, "text", cue.text);
        MapTextBinder.bind(item, "heat", cue.hot);
    }
}
