/*
 * Fetches an avatar listing page over HTTP, cuts its HTML into list items with plain string
 * extraction, and shows each item's image and name as a card in a RecyclerView. Pull-to-refresh
 * reloads the first page and replaces the shared card list, while load-more requests numbered
 * pages and appends to that same list, which the adapter reads directly. Both callbacks build maps
 * with "img", "name" and "url" keys. The adapter binds these keys and forwards them to
 * Avatar1Activity when a card is tapped. The first refresh starts by itself on the first resume.
 */
package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galravan.tools.R;
import com.galravan.tools.ui.activity.Avatar1Activity;
import com.galravan.tools.ui.activity.ImageLoader;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.card.MaterialCardView;
import com.kongzue.baseokhttp.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.http2.StringCallback;


public class Txdq6Fragment extends Fragment {
    public static Txdq6Fragment newInstance() {
        return new Txdq6Fragment();
    }
    /**
     * Scratch map, reassigned for every parsed item. Each instance ends up inside listmapa, so a
     * fresh map is needed per item rather than one map cleared and reused.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Backing list for the cards. The adapter holds this same list object, so refresh clears it in
     * place and load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Page counter for load-more. Refresh sets it to 1, so the first load-more asks for
     * index_2.html and the next for index_3.html. A failed parse steps it back, so the same page
     * is requested again.
     */
    private int pageIndex = 0;
    private SmartRefreshLayout srl;
    private RecyclerView rv;
    /**
     * Lets onResume start the automatic refresh only once per fragment instance, not on every
     * return to the screen.
     */
    private boolean isFirstLoad = true;

    public Txdq6Fragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_txdq, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // srl is assigned in onViewCreated, which runs before onResume. autoRefresh runs the
        // refresh listener below, so page one loads without a user gesture.
        if (this.isFirstLoad) {
            this.srl.autoRefresh();
            this.isFirstLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View _view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(_view, savedInstanceState);

        rv = _view.findViewById(R.id.rv);
        rv.setItemViewCacheSize(9999);
        srl = _view.findViewById(R.id.srl);
        srl.setOnRefreshListener(refreshLayout -> {
                // A request is made only when DialogUtils.isVpnActive returns false. Otherwise the
                // refresh is finished as failed at once, so the header stops.
                if (!DialogUtils.isVpnActive(getContext())) {
                pageIndex = 1;
                HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/weixin/index.html").addHeaders("Charset","UTF-8").setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String string, Exception e) {
                        srl.finishRefresh(false);
                        try {
                            // Clearing the scratch map, chunk list and card list first makes the
                            // new page replace, rather than extend, what was shown.
                            map.clear();
                            list.clear();
                            listmapa.clear();
                            // Splits the section that DialogUtils.extractBetween returns between
                            // the listmain div and the closing ul on "</li>". The text after the
                            // last item gives a blank chunk, which the trim check skips.
                            list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(getContext(), string, "<div class=\"listmain\">", "</ul>").split("</li>")));
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).trim().length() != 0) {
                                    map = new HashMap<>();
                                    // Each field is the text between two markers in the item's
                                    // HTML. Image and link paths are site-relative, so the host is
                                    // put in front of them; a path such as "/x.jpg" becomes that
                                    // host followed by "/x.jpg".
                                    map.put("img","http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<img src=\"", "\"")));
                                    map.put("name",DialogUtils.extractBetween(getContext(), list.get(i), "html\">", "</a>"));
                                    map.put("url","https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<a href=\"", "\">")));
                                    listmapa.add(map);
                                }
                            }
                            // Animates the change inside the refresh container. A new adapter is
                            // then built over listmapa, which also gives load-more an adapter to
                            // notify.
                            TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                            rv.setAdapter(new Recyclerview1Adapter(listmapa));
                        } catch (Exception e2) {
                            System.out.println("Exception caught: " + e2.getMessage());
                            e2.printStackTrace();
                            // After a parse failure the list may be cleared or half filled, so any
                            // existing adapter is told to redraw from what listmapa now holds.
                            if (rv.getAdapter() != null) {
                                rv.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }).doGet();
            } else {
                srl.finishRefresh(false);
            }
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
                if (!DialogUtils.isVpnActive(getContext())) {
                System.out.println("listmapa" + String.valueOf((long)(listmapa.size())));
                // Moves to the next page before the request. The catch below undoes this if that
                // page cannot be parsed.
                pageIndex++;

                HttpRequest.build(getContext(),"https://m.qqkw.com/touxiang/weixin/index_" + String.valueOf(pageIndex) + ".html").addHeaders("Charset","UTF-8").setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String string, Exception e) {
                        srl.finishRefresh(false);
                        try {
                            // Same extraction as refresh but without clearing, so new items are
                            // appended after the cards already shown.
                            list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(getContext(), string, "<div class=\"listmain\">", "</ul>").split("</li>")));
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).trim().length() != 0) {
                                    map = new HashMap<>();
                                    map.put("img","http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<img src=\"", "\"")));
                                    map.put("name",DialogUtils.extractBetween(getContext(), list.get(i), "html\">", "</a>"));
                                    map.put("url","https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<a href=\"", "\">")));
                                    listmapa.add(map);
                                }
                            }
                            TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                            // Load-more relies on an adapter set by an earlier refresh and only
                            // notifies it, because that adapter already reads listmapa.
                            rv.getAdapter().notifyDataSetChanged();
                            srl.finishLoadMore();
                        } catch (Exception e2) {
                            System.out.println("Exception caught: " + e2.getMessage());
                            e2.printStackTrace();
                            pageIndex--;
                            srl.finishLoadMore(false);
                        }
                    }
                }).doGet();
            } else {
                srl.finishLoadMore(false);
            }
        });
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        @NonNull
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Items are inflated without a parent, so their layout params are set by hand: full
            // width, and a height of half the screen width minus 20 dp. On a 1080-pixel-wide
            // screen where dpToPx gives 60, each item is (1080 - 60) / 2 = 510 pixels tall.
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20F)) / 2);
            _v.setLayoutParams(_lp);
            return new Recyclerview1Adapter.ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(Recyclerview1Adapter.ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView txt1 = _view.findViewById(R.id.txt1);
            ImageView tp1 = _view.findViewById(R.id.tp1);
            txt1.setText((CharSequence) _data.get(_position).get("name"));
            RequestManager glide1 = Glide.with(getContext());
            RequestBuilder glideRequest1 = null;
            // ImageLoader.loadImage builds the request from the same map's "img" key. The request
            // is given immediate priority before it loads into tp1.
            glideRequest1 = (RequestBuilder) ImageLoader.loadImage(_data.get(_position), "img", glide1, 0.1f);
            ((RequestBuilder) glideRequest1.priority(Priority.IMMEDIATE)).into(tp1);
            // Tapping the card opens Avatar1Activity with the item's name, image address and page
            // link as string extras under the same keys.
            cardview1.setOnClickListener(_view1 -> {
                Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
                intent.putExtra("name", (String) _data.get(_position).get("name"));
                intent.putExtra("img", (String) _data.get(_position).get("img"));
                intent.putExtra("url", (String) _data.get(_position).get("url"));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
