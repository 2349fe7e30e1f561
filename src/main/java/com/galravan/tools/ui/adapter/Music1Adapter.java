/*
 * Shows songs held as maps, writing the SONGNAME and ARTIST values into the song and singer views
 * of the ItemMusicBinding row; every row uses view type 0.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class Music1Adapter extends BaseAdapter<HashMap<String, Object>> {
    public Music1Adapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> stringObjectHashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMusicBinding songBinding = (ItemMusicBinding) viewBinding;
        // Because of String.valueOf, a missing key shows the literal text null rather than
        // throwing.
        songBinding.song.setText(String.valueOf(stringObjectHashMap.get("SONGNAME")));
        songBinding.singer.setText(String.valueOf(stringObjectHashMap.get("ARTIST")));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBinding.class;
    }
}
