package com.galravan.tools.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.databinding.FragmentTxdqBinding;
import com.galravan.tools.ui.activity.Avatar1Activity;
import com.galravan.tools.utils.DialogUtils;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

import app.http2.StringCallback;

/**
 * 卡通动漫 page of 头像大全 (AvatarActivity): scrapes the cartoon avatar listing of m.qqkw.com,
 * page one on refresh and the next page on load-more, and opens a tapped set in Avatar1Activity
 * (extras name, img, url).
 */
public class Txdq4Fragment extends Fragment {

    private static final String BASE = "https://m.qqkw.com/touxiang/katong/";

    private FragmentTxdqBinding binding;
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private ItemAdapter adapter;
    private int pageIndex = 1;
    private boolean isFirstLoad = true;

    public static Txdq4Fragment newInstance() {
        return new Txdq4Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTxdqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new ItemAdapter();
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(refreshLayout -> load(1));
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(pageIndex + 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            binding.srl.autoRefresh();
        }
    }

    /** Page 1 is index.html, page n is index_n.html. */
    private void load(int page) {
        if (getContext() == null) return;
        if (DialogUtils.isVpnActive(getContext())) {
            binding.srl.finishRefresh(false);
            binding.srl.finishLoadMore(false);
            return;
        }
        String url = page == 1 ? BASE + "index.html" : BASE + "index_" + page + ".html";
        HttpRequest.build(getContext(), url)
                .addHeaders("Charset", "UTF-8")
                .setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String response, Exception e) {
                        if (binding == null) return;
                        if (e != null || response == null || getContext() == null) {
                            if (page == 1) binding.srl.finishRefresh(false); else binding.srl.finishLoadMore(false);
                            return;
                        }
                        ArrayList<HashMap<String, Object>> parsed = parse(response);
                        if (page == 1) {
                            items.clear();
                            binding.srl.finishRefresh(true);
                        } else {
                            binding.srl.finishLoadMore(!parsed.isEmpty());
                        }
                        if (!parsed.isEmpty()) pageIndex = page;
                        items.addAll(parsed);
                        adapter.notifyDataSetChanged();
                    }
                })
                .doGet();
    }

    /**
     * The listing is the block from {@code <div class="listmain">} to {@code </ul>}; each
     * {@code <li>} holds {@code <a href="…">}, {@code <img src="…">} and the set name before
     * {@code </a>}.
     */
    private ArrayList<HashMap<String, Object>> parse(String html) {
        ArrayList<HashMap<String, Object>> out = new ArrayList<>();
        if (!html.contains("<div class=\"listmain\">")) return out;
        String block = DialogUtils.extractBetween(getContext(), html, "<div class=\"listmain\">", "</ul>");
        for (String li : block.split("</li>")) {
            if (!li.contains("<img src=\"") || !li.contains("<a href=\"")) continue;
            String img = DialogUtils.extractBetween(getContext(), li, "<img src=\"", "\"");
            String href = DialogUtils.extractBetween(getContext(), li, "<a href=\"", "\">");
            if (img == null || img.isEmpty() || href == null || href.isEmpty()) continue;
            HashMap<String, Object> map = new HashMap<>();
            map.put("img", img.startsWith("http") ? img : "http://m.qqkw.com".concat(img));
            map.put("name", DialogUtils.extractBetween(getContext(), li, "html\">", "</a>"));
            map.put("url", href.startsWith("http") ? href : "https://m.qqkw.com".concat(href));
            out.add(map);
        }
        return out;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txdq, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HashMap<String, Object> item = items.get(position);
            holder.txt1.setText(String.valueOf(item.get("name")));
            Glide.with(holder.tp1).load(String.valueOf(item.get("img"))).into(holder.tp1);
            holder.card.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), Avatar1Activity.class);
                intent.putExtra("name", String.valueOf(item.get("name")));
                intent.putExtra("img", String.valueOf(item.get("img")));
                intent.putExtra("url", String.valueOf(item.get("url")));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final View card;
            final TextView txt1;
            final ImageView tp1;

            Holder(View view) {
                super(view);
                card = view.findViewById(R.id.cardview1);
                txt1 = view.findViewById(R.id.txt1);
                tp1 = view.findViewById(R.id.tp1);
            }
        }
    }
}
