/*
 * Shows express entries as two lines of text by reusing the music item layout, every row on view
 * type 0. The map's "context" fills the song field and its "time" fills the singer field.
 */
package com.galravan.tools.ui.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemMusicBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpressAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ExpressAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> bean) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewHolder, HashMap<String, Object> bean, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMusicBinding holder = (ItemMusicBinding) viewHolder;
        // String.valueOf shows an absent key as the text "null" rather than throwing.
        holder.song.setText(String.valueOf(bean.get("context")));
        holder.singer.setText(String.valueOf(bean.get("time")));
    }
}
