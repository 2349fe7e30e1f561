/*
 * Fetches a paged avatar listing over HTTP, cuts the HTML into items and shows them in a
 * RecyclerView inside a SmartRefreshLayout. Pull-to-refresh runs loadFirstPage, which resets the
 * page counter and rebuilds the shared listmapa from page one. Load-more runs loadNextPage, which
 * advances the counter and appends that page's items to the same list. Each item is a map with
 * name, img and url keys, and tapping its card opens Avatar1Activity with those three values.
 * Static accessors let other code reach the fields.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;


public class Txdq5Fragment extends Fragment {

    /**
     * Scratch map for the item being parsed; each non-blank chunk gets a fresh HashMap, so maps
     * already added to listmapa are not overwritten by later items.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Backing list for the adapter. The adapter holds this same object, so the first page clears
     * and refills it, and later pages append to it.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Number of the last page requested: 0 before any load, 1 after the first page, then 2, 3 and
     * so on as load-more succeeds.
     */
    private int ye = 0;

    private boolean isFirstLoad = true; //是否为第一次加载页面


    private RecyclerView rv;
    private SmartRefreshLayout srl;

    private void loadFirstPage(@NonNull RefreshLayout refreshLayout) {
        // With a VPN active, the refresh ends as failed and no request is sent.
        if (DialogUtils.isVpnActive(getContext())){refreshLayout.finishRefresh(false); return;}
        ye = 1;
        HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/oumei/index.html").addHeaders("Charset", "UTF-8").setResponseListener(new StringCallback() {
            @Override
            public void onString(String string, Exception e) {
                // The spinner stops as a success only when the request had no error, but parsing
                // still runs either way.
                srl.finishRefresh(e == null);
                String responseInfo = string;
            //这里进行数据处理
            try{
                
                map.clear();
                list.clear();
                listmapa.clear();
                // Takes the HTML between the list container and its closing ul tag and splits it
                // on closing li tags. For example, "<li>a</li>\n<li>b</li>\n" gives three chunks:
                // "<li>a", "\n<li>b" and "\n".
                list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(getContext(), responseInfo, "<div class=\"listmain\">", "</ul>").split("</li>"))); 
                {
                    for (int _repeat16 = 0; _repeat16 < list.size(); _repeat16++) {
                        // Skips whitespace-only chunks, such as the trailing "\n" left after the
                        // last closing li tag.
                        if (list.get(_repeat16).trim().length() != 0) {
                            map = new HashMap<>();
                            {
                                // The src and href values are site-relative, so the host is
                                // prepended to each; the name is the text between the link's
                                // .html"> and its closing anchor tag.
                                map.put("img","http://m.qqkw.com" .concat(DialogUtils.extractBetween(getContext(), list.get(_repeat16), "<img src=\"", "\"")));
                                map.put("name",DialogUtils.extractBetween(getContext(), list.get(_repeat16), "html\">", "</a>"));
                                map.put("url","https://m.qqkw.com" .concat(DialogUtils.extractBetween(getContext(), list.get(_repeat16), "<a href=\"", "\">")));
                                listmapa.add(map);
                            }
                        }
                    }
                }
                // Animates the layout change caused by swapping in the new adapter.
                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                // A fresh adapter is built over listmapa itself, so later appends in loadNextPage
                // appear after notifyDataSetChanged.
                Recyclerview1Adapter rvAdapter  = new Recyclerview1Adapter(listmapa);
                rv.setAdapter(rvAdapter);

            } catch (Exception e0) {
                // Parse errors are only printed, so listmapa may keep the items added before the
                // failure.
                System.out.println("Exception caught: " + e0.getMessage());
                e0.printStackTrace();
            }
                
            }


        }).doGet();
    }

    private void loadNextPage(@NonNull RefreshLayout refreshLayout) {
        if (DialogUtils.isVpnActive(getContext())){refreshLayout.finishLoadMore(false); return;}
        System.out.println("listmapa" + listmapa.size());
        // Next page number: after the first page (ye = 1), this requests index_2.html, then
        // index_3.html.
        ye = ye + 1;
        HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/oumei/index_".concat(String.valueOf(ye).concat(".html"))).addHeaders("Charset", "UTF-8").setResponseListener(new StringCallback() {
            @Override
            public void onString(String string, Exception e) {
                srl.finishRefresh(false);
                String responseInfo = string;
            //这里进行数据处理
            try{
                
                // Rethrows a network error so the catch block rolls back the page counter and
                // reports the load-more as failed.
                if (e != null) throw e;
                list = new ArrayList<>(Arrays.asList(DialogUtils.extractBetween(getContext(), responseInfo,"<div class=\"listmain\">","</ul>").split("</li>"))); 
                {
                    for (int _repeat16 = 0; _repeat16 < list.size(); _repeat16++) {
                        if (list.get(_repeat16).trim().length() != 0) {
                            map = new HashMap<>();
                            {
                                map.put("img","http://m.qqkw.com" .concat(DialogUtils.extractBetween(getContext(), list.get(_repeat16), "<img src=\"", "\"")));
                                map.put("name",DialogUtils.extractBetween(getContext(), list.get(_repeat16), "html\">", "</a>"));
                                map.put("url","https://m.qqkw.com" .concat(DialogUtils.extractBetween(getContext(), list.get(_repeat16), "<a href=\"", "\">")));
                                listmapa.add(map);
                            }
                        }
                    }
                }
                TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                // Expects loadFirstPage to have installed an adapter already. If getAdapter() is
                // null, the exception goes to the catch block and takes the same rollback path.
                rv.getAdapter().notifyDataSetChanged();
                srl.finishLoadMore();
            
            } catch (Exception e1) {
                System.out.println("Exception caught: " + e1.getMessage());
                e1.printStackTrace();
                // Undoes the increment so the next load-more asks for the same page again.
                ye = ye - 1;
                srl.finishLoadMore(false);
            }
                
            }


        }).doGet();
    }


    public Txdq5Fragment() {
    }

    public static Txdq5Fragment newInstance() {
        return new Txdq5Fragment();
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
        // The first resume after creation triggers one automatic refresh. Later resumes keep the
        // list already shown.
        if (isFirstLoad) {
            
            // autoRefresh shows the spinner and fires the refresh listener, which is
            // loadFirstPage.
            srl.autoRefresh();
            isFirstLoad = false;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Txdq5Fragment fragment = this;

        rv = view.findViewById(R.id.rv);
        // A very large view cache keeps bound item views around instead of rebinding them when
        // they scroll back into view.
        rv.setItemViewCacheSize(9999);
        srl = view.findViewById(R.id.srl);

        // Both listeners are bound here, so refresh and load-more only work once the view has been
        // created.
        srl.setOnRefreshListener(fragment::loadFirstPage);
        srl.setOnLoadMoreListener(fragment::loadNextPage);

    }

    // 内部类适配器
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        /**
         * The same list object as listmapa, not a copy; the adapter sees changes made by the
         * fragment.
         */
        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        
        }

        // 内部类 ViewHolder
        public class ViewHolder extends RecyclerView.ViewHolder{

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                
            }

        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder _holder, int _position) {
            View _view = _holder.itemView;
            MaterialCardView cardView = (MaterialCardView) _view.findViewById(R.id.cardview1);
            TextView titleText = (TextView) _view.findViewById(R.id.txt1);
            ImageView imageView = (ImageView) _view.findViewById(R.id.tp1);

            titleText.setText((CharSequence) _data.get(_position).get("name"));
            // Loads the item's img value into the card image through Glide at immediate priority.
            ImageLoader.load(_data.get(_position), "img", Glide.with(getContext()), 0.1f).priority(Priority.IMMEDIATE).into(imageView);

            // The click handler uses the position captured at bind time to choose which item's
            // data goes into the detail screen.
            cardView.setOnClickListener(v -> openDetail(_position, v));
        }

        @NonNull
        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup _viewGroup, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            // Each item is full width, and its height is half of (screen width minus 20dp). For
            // example, on a 1080px screen where 20dp is 60px, the height is (1080 - 60) / 2 =
            // 510px.
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20.0F)) / 2);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }


        private void openDetail(int _pos, View _view) {
            Intent i = new Intent();
        
            // The cast needs the fragment to be hosted by an Activity.
            i.setClass((Activity) getContext(), Avatar1Activity.class);
            // The name, img and url values are passed as string extras. Each must have been stored
            // as a String, or the cast fails.
            i.putExtra("name", (String) _data.get(_pos).get("name"));
            i.putExtra("img", (String) _data.get(_pos).get("img"));
            i.putExtra("url", (String) _data.get(_pos).get("url"));
        
            startActivity(i);
        }
    }

    /**
     * These static accessors return the fragment's live fields, not copies, so callers share state
     * with the load methods.
     */
    public static HashMap getMap(Txdq5Fragment fragment) {
        return fragment.map;
    }

    public static void setMap(Txdq5Fragment fragment, HashMap value) {
        // A map set here is replaced the next time a page is parsed, because the parse loop
        // assigns a new map for each item.
        fragment.map = value;
    }

    public static ArrayList getListmapa(Txdq5Fragment fragment) {
        return fragment.listmapa;
    }

    public static ArrayList getList(Txdq5Fragment fragment) {
        return fragment.list;
    }

    public static void setList(Txdq5Fragment fragment, ArrayList value) {
        // A list set here is replaced by the next load, because both load methods assign a new
        // list from the split result.
        fragment.list = value;
    }

    public static SmartRefreshLayout getSmartRefreshLayout(Txdq5Fragment fragment) {
        return fragment.srl;
    }

    public static RecyclerView getRecyclerView(Txdq5Fragment fragment) {
        return fragment.rv;
    }

    
}
