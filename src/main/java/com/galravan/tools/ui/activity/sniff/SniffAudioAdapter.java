package com.galravan.tools.ui.activity.sniff;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ItemSniffAudioBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the audio files that the sniffer found on the page. Each row map holds "链接" (the resource URL), "大小" (its size) and, for video and audio,
 * "类型" (its content type).
 */
public class SniffAudioAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffAudioAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffAudioBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType,
                           ArrayList<HashMap<String, Object>> data) {
        ItemSniffAudioBinding binding = (ItemSniffAudioBinding) viewBinding;
        String url = String.valueOf(item.get("链接"));
        binding.name.setText(URLUtil.guessFileName(url, null, null));
        binding.content.setText(item.containsKey("类型") ? String.valueOf(item.get("类型")) : url);
        binding.size.setText(SniffFormat.size(item.get("大小")));

    }
}
