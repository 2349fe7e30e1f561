/*
 * Renders each map entry as one button-style row whose centred text comes from the map's name key.
 * There is a single view type and a single binding class, which onCreateView returns to
 * BaseAdapter.
 */
package com.galravan.tools.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemMovieButtonBinding;
import com.galravan.tools.ui.activity.MapTextBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        // Every row shares type 0, so onCreateView and onBindView need no branching.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieButtonBinding buttonBinding = (ItemMovieButtonBinding) viewBinding;
        MapTextBinder.bindText(stringObjectHashMap, "name", buttonBinding.text);
        // Gravity is set again on each bind after the text, so the text stays centred whatever the
        // layout sets.
        buttonBinding.text.setGravity(Gravity.CENTER);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }
}
