/*
 * Shows avatar pictures listed on a remote web page, scraping its HTML into a list of maps with
 * the keys img, name and url. A pull-to-refresh fetches the first listing page and rebuilds the
 * adapter. A load-more fetches the next numbered page and appends to the same list, which the
 * adapter holds by reference. Both requests are skipped when DialogUtils.isVpnActive reports an
 * active VPN. The first resume triggers one automatic refresh, and tapping a card opens
 * Avatar1Activity with that entry's three values.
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

public class Txdq1Fragment extends Fragment {
	
	private HashMap<String, Object> map = new HashMap<>();
	private SmartRefreshLayout srl;
	private RecyclerView rv;
	
	/**
	 * Backing list shared with every Recyclerview1Adapter this fragment creates; it is changed in
	 * place so that notifyDataSetChanged shows new entries.
	 */
	private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	/**
	 * Number of the last page requested. A refresh sets 1 and each load-more increments it before
	 * requesting, so the first load-more after a refresh asks for page 2.
	 */
	private int pageIndex=0;
	private boolean isFirstLoad = true;
	
	public static Txdq1Fragment newInstance() {
        return new Txdq1Fragment();
    }
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.fragment_txdq, _container, false);
		return _view;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		
		// srl is assigned in onViewCreated, which runs before onResume, so it is ready here; the
		// flag limits the automatic refresh to this instance's first resume.
		if (isFirstLoad) {
            srl.autoRefresh();
            isFirstLoad = false;
        }
	}
	
	@Override
	public void onViewCreated(@NonNull View _view, @Nullable Bundle _savedInstanceState) {
		super.onViewCreated(_view, _savedInstanceState);
		
		rv = (RecyclerView) _view.findViewById(R.id.rv);
		rv.setItemViewCacheSize(9999);
		
		srl = (SmartRefreshLayout) _view.findViewById(R.id.srl);
		srl.setOnRefreshListener(_srl -> {
			if (!DialogUtils.isVpnActive(getContext())) {
				// 下拉刷新的方法
				pageIndex=1;
							HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/qinglv/index.html").addHeaders("Charset", "UTF-8").setResponseListener(new StringCallback () {
							@Override
							public void onString(String _param1, Exception _param2) {
								srl.finishRefresh(false);
								try {
									map.clear();
									list.clear();
									listmapa.clear();
									// Takes the HTML between the list container's opening tag and
									// the closing ul tag and splits it at each closing li tag,
									// giving one string per listed entry, plus possibly a blank
									// tail.
									list = new ArrayList<String>(Arrays.asList(DialogUtils.extractBetween(getContext(), _param1, "<div class=\"listmain\">", "</ul>").split("</li>")));
									for(int _repeat5 = 0; _repeat5 < list.size(); _repeat5++) {
									// Blank pieces, such as the one after the last closing li, are
									// skipped.
									if (list.get(_repeat5).trim().length() != 0) {
										// A new map per entry, since the list stores references to
										// the map objects themselves.
										map = new HashMap< >();
										// Each scraped path is prefixed with the site's origin;
										// the image uses http while the page link uses https.
										map.put("img", "http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(_repeat5), "<img src=\"", "\"")));
										map.put("name", DialogUtils.extractBetween(getContext(), list.get(_repeat5), "html\">", "</a>"));
										map.put("url", "https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(_repeat5), "<a href=\"", "\">")));
										listmapa.add(map);
									}
									}
									TransitionManager.beginDelayedTransition((ViewGroup)srl, new AutoTransition());
									// A new adapter over the refilled list resets the view.
									rv.setAdapter(new Recyclerview1Adapter(listmapa));
								} catch (Exception e) {
									System.out.println("Exception caught: " + e.getMessage());
									e.printStackTrace();
									// On a parse failure, the old adapter, which holds this same
									// list, is refreshed to show whatever is left after the clear.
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
		srl.setOnLoadMoreListener(_srl -> {
			if (!DialogUtils.isVpnActive(getContext())) {
				// 上拉加载更多的方法
				System.out.println("listmapa" + listmapa.size());
							// Incremented before the request and undone in the catch below, so a
							// failed page is requested again on the next load-more.
							pageIndex=pageIndex+1;
							HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/qinglv/index_" + pageIndex + ".html").addHeaders("Charset", "UTF-8").setResponseListener(new StringCallback () {
							@Override
							public void onString(String _param1, Exception _param2) {
								srl.finishRefresh(false);
								try {
									
									// Same parsing as the refresh but without clearing, so new
									// entries are appended after those already shown.
									list = new ArrayList<String>(Arrays.asList(DialogUtils.extractBetween(getContext(), _param1, "<div class=\"listmain\">", "</ul>").split("</li>")));
									for(int _repeat3 = 0; _repeat3 < list.size(); _repeat3++) {
										if (list.get(_repeat3).trim().length() != 0) {
											map = new HashMap< >();
											map.put("img", "http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(_repeat3), "<img src=\"", "\"")));
											map.put("name", DialogUtils.extractBetween(getContext(), list.get(_repeat3), "html\">", "</a>"));
											map.put("url", "https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(_repeat3), "<a href=\"", "\">")));
											listmapa.add(map);
										}
									}
									TransitionManager.beginDelayedTransition((ViewGroup)srl, new AutoTransition());
									// The adapter set by the refresh holds listmapa, so notifying
									// it shows the appended entries.
									rv.getAdapter().notifyDataSetChanged();
									srl.finishLoadMore();
								} catch (Exception e) {
									System.out.println("Exception caught: " + e.getMessage());
									e.printStackTrace();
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
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the layout params are set explicitly below.
			View _v = _inflater.inflate(R.layout.item_txdq, null);
			// Each item is half of the screen width minus 20 dp tall; for example, 1080 px wide at
			// 3x density gives (1080 − 60) / 2 = 510 px.
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((getResources().getDisplayMetrics().widthPixels-DialogUtils.dpToPx(getContext(),20.0f))/2));
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			final TextView txt1 = _view.findViewById(R.id.txt1);
			final ImageView tp1 = _view.findViewById(R.id.tp1);
			
			txt1.setText((CharSequence) _data.get(_position).get("name"));
			
			
			
			RequestManager loadBmp = Glide.with(getContext());
			// Loads the img value through ImageLoader with 0.1f passed as the thumbnail argument;
			// the request then gets immediate priority.
			RequestBuilder requestBuilder = (RequestBuilder) ImageLoader.loadThumbnail(_data.get(_position),
			"img",
			loadBmp,
			0.1f
			);
			
			RequestBuilder immediate = (RequestBuilder) requestBuilder.priority(Priority.IMMEDIATE);
			
			immediate.into(tp1);
		cardview1.setOnClickListener(_view1 -> {
			Intent i = new Intent();
			// The context is cast to Activity, so the fragment must be attached to one when the
			// card is tapped.
			i.setClass((Activity) getContext(), Avatar1Activity.class);
			i.putExtra("name", (String) _data.get(_position).get("name"));
			i.putExtra("img", (String) _data.get(_position).get("img"));
			i.putExtra("url", (String) _data.get(_position).get("url"));
			startActivity(i);
			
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
