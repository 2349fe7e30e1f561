/*
 * Shows a list of avatar entries scraped from a remote listing page, with pull-to-refresh and
 * load-more. A refresh fetches the first page, turns each list item's HTML into a map of img, name
 * and url, and installs a new Recyclerview1Adapter over listmapa. Load-more fetches the next
 * numbered page and appends to that same list. Both paths skip the request and stop the spinner
 * when DialogUtils.isVpnActive reports true. Views are looked up in onViewCreated, onResume starts
 * the first refresh once, and tapping a row opens Avatar1Activity with that row's values.
 */
package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class Txdq3Fragment extends Fragment {

    private RecyclerView rv;
    private SmartRefreshLayout srl;

    /**
     * Scratch map for parsing; it is reassigned for every row so that each entry in listmapa is
     * its own object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Backing list for the adapter. A refresh clears and refills it, and load-more appends to it,
     * so the adapter sees both changes through the same reference.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    /**
     * Raw HTML fragments of one page, one per list item, rebuilt on each response.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Number of the last page requested. A refresh resets it to 1, so the first load-more after
     * that asks for index_2. Before any refresh it is 0, so load-more asks for index_1.
     */
    private int pageIndex = 0;

    /**
     * Makes onResume trigger autoRefresh only on the first resume, not every time the fragment
     * comes back.
     */
    private  boolean isFirstLoad = true;



    public static Txdq3Fragment newInstance(){
        Txdq3Fragment f = new Txdq3Fragment();
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_txdq, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
       // srl is assigned in onViewCreated, which runs before onResume, so it is non-null here.
       // autoRefresh runs the refresh listener set below.
       if (isFirstLoad) {
            srl.autoRefresh();
            isFirstLoad=false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv = view.findViewById(R.id.rv);
        // Lets the RecyclerView hold up to 9999 off-screen item views without rebinding them.
        rv.setItemViewCacheSize(9999);
        srl = view.findViewById(R.id.srl);
        srl.setOnRefreshListener(refreshLayout -> {
            if (!DialogUtils.isVpnActive(getContext())){
                pageIndex = 1;
                HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/nvsheng/index.html")
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new StringCallback() {
                            @Override
                            public void onString(String response, Exception e) {
                                // Ends the refresh animation with its success flag set to false,
                                // whatever the response was.
                                srl.finishRefresh(false);
                                try {

                                    map = new HashMap<>();
                                    list.clear();

                                    // Takes the text DialogUtils.extractBetween finds between the
                                    // listmain div and the closing ul, then splits it on closing
                                    // li tags, giving one fragment per item. The piece after the
                                    // last tag may be blank.
                                    list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(getContext(),response, "<div class=\"listmain\">", "</ul>").split("</li>")));
                                    listmapa.clear();
                                    for (int aa = 0;aa < list.size(); aa++) {
                                        // Skips blank fragments, such as the trailing piece left
                                        // after the final closing li.
                                        if (list.get(aa).trim().length() != 0) {
                                            // A fresh map is needed here. Reusing one instance
                                            // would make every row in listmapa point to the last
                                            // parsed item.
                                            map = new HashMap<>();
                                            // Image and link paths are taken relative to the page
                                            // and prefixed with the site origin. The image uses
                                            // http and the link uses https.
                                            map.put("img", "http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(),list.get(aa), "<img src=\"", "\"")));
                                            map.put("name", DialogUtils.extractBetween(getContext(),list.get(aa), "html\">", "</a>"));
                                            map.put("url", "https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(),list.get(aa), "<a href=\"", "\">")));
                                            listmapa.add(map);
                                        }
                                    }

                                    TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                                    // A new adapter over the cleared and refilled listmapa
                                    // replaces any earlier one.
                                    rv.setAdapter(new Recyclerview1Adapter(listmapa));


                                } catch (Exception exception) {
                                    // Any parse failure is only logged, so the list keeps whatever
                                    // listmapa held before the failure.
                                    System.out.println("Exception caught: " + exception.getMessage());
                                    exception.printStackTrace();
                                }

                            }
                        })
                        .doGet();
            } else {
                srl.finishRefresh(false);
            }

        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            if (!DialogUtils.isVpnActive(getContext())){
                System.out.println("listmapa".concat(String.valueOf(listmapa.size())));
                pageIndex++;
                HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/nvsheng/index_" + pageIndex + ".html")
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new StringCallback() {
                            @Override
                            public void onString(String response, Exception e) {
                                // Load-more also calls finishRefresh(false). The load-more spinner
                                // itself is stopped by finishLoadMore below.
                                srl.finishRefresh(false);
                                try {


                                    list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(getContext(),response, "<div class=\"listmain\">", "</ul>").split("</li>")));
                                    for (int aa = 0;aa < list.size(); aa++) {
                                        if (list.get(aa).trim().length() != 0) {
                                            map = new HashMap<>();
                                            map.put("img", "http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(),list.get(aa), "<img src=\"", "\"")));
                                            map.put("name", DialogUtils.extractBetween(getContext(),list.get(aa), "html\">", "</a>"));
                                            map.put("url", "https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(),list.get(aa), "<a href=\"", "\">")));
                                            listmapa.add(map);
                                        }
                                    }

                                    TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                                    // Before a completed refresh getAdapter() returns null, so the
                                    // adapter is set here in that case.
                                    if (rv.getAdapter() == null) {
                                        rv.setAdapter(new Recyclerview1Adapter(listmapa));
                                    } else {
                                        rv.getAdapter().notifyDataSetChanged();
                                    }
                                    srl.finishLoadMore();


                                } catch (Exception exception) {
                                    System.out.println("Exception caught: " + exception.getMessage());
                                    exception.printStackTrace();
                                    // Steps the page number back so the next load-more asks for
                                    // the same page again.
                                    pageIndex--;
                                    srl.finishLoadMore(false);
                                }
                            }
                        })
                        .doGet();
            } else {
                // With the request skipped, pageIndex is left unchanged.
                srl.finishLoadMore(false);
            }

        });
    }


    /**
     * Displays the shared row maps. It keeps the list it is given rather than a copy, so appends
     * made by the fragment appear after notifyDataSetChanged.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> data) {
            this._data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_txdq, null);
            // With a null parent, inflate drops the root's layout parameters, so width and height
            // are set here. Height is half of the screen width minus DialogUtils.dpToPx of 20. For
            // example, if that value is 60 and the width is 1080, the height is (1080-60)/2 = 510.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (Txdq3Fragment.this.getResources().getDisplayMetrics().widthPixels-DialogUtils.dpToPx(Txdq3Fragment.this.getContext(),20.0F))/2));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View view = holder.itemView;

            FrameLayout cardview1;
            TextView txt1;
            ImageView tp1;

            // MaterialCardView is a FrameLayout subclass, so the wider variable type holds it.
            cardview1 = (MaterialCardView) view.findViewById(R.id.cardview1);
            txt1 = view.findViewById(R.id.txt1);
            tp1 = view.findViewById(R.id.tp1);

            txt1.setText((CharSequence) _data.get(position).get("name"));
            RequestManager with = Glide.with(getContext());
            ((RequestBuilder) ((RequestBuilder) ImageLoader.loadImage(_data.get(position), "img", with, 0.1F)).priority(Priority.IMMEDIATE)).into(tp1);
            // The lambda captures the position from this bind. Because the view cache is large,
            // bound rows are kept and reused with their listener in place.
            cardview1.setOnClickListener(v ->{
                // Casts the fragment's context to Activity, so the fragment must be attached to an
                // Activity when the row is tapped.
                Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
                intent.putExtra("name",(String) _data.get(position).get("name"));
                intent.putExtra("img",(String) _data.get(position).get("img"));
                intent.putExtra("url",(String) _data.get(position).get("url"));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // Counts entries in the shared listmapa, so the count follows refresh and load-more
            // changes.
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Holds only the item view; child views are looked up again on each bind.
             */
            public ViewHolder(View view) {
                super(view);
            }
        }
    }

}
