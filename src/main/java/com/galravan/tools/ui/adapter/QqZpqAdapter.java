/*
 * Binds a list of HashMap rows to ItemWallpaperOneBinding items with a single view type.
 * onCreateView returns the binding class rather than a view. Each bind hides the text view and
 * builds a Glide request for the row's "pic" value, then hands it to ImageLoader2.load.
 */
package com.galravan.tools.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemWallpaperOneBinding;
import com.galravan.tools.ui.activity.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class QqZpqAdapter extends BaseAdapter<HashMap<String, Object>> {

    public QqZpqAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> as) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> rawData, int position, int type, ArrayList<HashMap<String, Object>> data) {
        ItemWallpaperOneBinding binding = (ItemWallpaperOneBinding) viewBinding;
        binding.text.setVisibility(View.GONE);

        // String.valueOf turns a missing "pic" key into the text "null", which is then passed to
        // Glide as the address. The request skips animation and runs at immediate priority.
        ImageLoader2.load(true, (RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(String.valueOf(rawData.get("pic")))
                .dontAnimate())
                .priority(Priority.IMMEDIATE)).into(binding.image);
    }

    /**
     * Treats the int as milliseconds since the epoch and formats it in the default time zone. In
     * the pattern, hh is the 12-hour field and there is no AM/PM marker. A new SimpleDateFormat is
     * made on each call.
     */
    private String formatTime(int time) {
        Date date = new Date(time);
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd hh-mm-ss");
        return ft.format(date);
    }
}
