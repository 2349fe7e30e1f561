package com.galravan.tools.ui.activity.sniff;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemSniffVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the videos that the sniffer found on the page; the first frame is shown as a preview. Each row map holds "链接" (the resource URL), "大小" (its size) and, for video and audio,
 * "类型" (its content type).
 */
public class SniffVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffVideoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffVideoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType,
                           ArrayList<HashMap<String, Object>> data) {
        ItemSniffVideoBinding binding = (ItemSniffVideoBinding) viewBinding;
        String url = String.valueOf(item.get("链接"));
        binding.name.setText(URLUtil.guessFileName(url, null, null));
        binding.content.setText(item.containsKey("类型") ? String.valueOf(item.get("类型")) : url);
        binding.size.setText(SniffFormat.size(item.get("大小")));
        Glide.with(context).load(url).into(binding.image);
    }
}
