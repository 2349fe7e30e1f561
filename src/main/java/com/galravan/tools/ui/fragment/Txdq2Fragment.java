/*
 * Scrapes a paged HTML listing of avatar images and shows it in a RecyclerView with
 * pull-to-refresh and load-more. The refresh listener fetches the first page, cuts out the block
 * between the listmain div and the closing ul, splits it on closing li tags, and builds one map
 * per non-blank item under the keys img, name and url. The load-more listener does the same for
 * page ye and appends the results. Both handlers write into listmapa, which the adapter holds by
 * reference. The first onResume starts a refresh, which relies on onViewCreated having already set
 * srl.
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


public class Txdq2Fragment extends Fragment {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Shared backing list: refresh clears and refills it, load-more appends to it, and the adapter
	 * reads the same instance.
	 */
	private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private  RecyclerView rv;
	private  SmartRefreshLayout srl;
	/**
	 * Page counter: refresh resets it to 1 and load-more increments it before requesting, so the
	 * first load-more after a refresh asks for index_2; a failed parse decrements it so a retry
	 * asks for the same page.
	 */
	private int ye = 0;
	/**
	 * Keeps the automatic refresh to the first resume only, so coming back from Avatar1Activity
	 * does not reload the list.
	 */
	private boolean isFirstLoad = true;
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
	}
	
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v =  inflater.inflate(R.layout.fragment_txdq, container, false);
		return v;
		
	}
	
	@Override
	public void onResume() {
		super.onResume(); 	
		//遇到首次加载
		if (isFirstLoad) {
			srl.autoRefresh();//头部刷新数据
			isFirstLoad = false;
		}
	}
	
	@Override
	public void onViewCreated(@NonNull View _view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(_view, savedInstanceState);
		rv = (RecyclerView) _view.findViewById(R.id.rv);
		// A very large view cache keeps off-screen rows bound, so scrolling back does not rebind
		// them and reload their images.
		rv.setItemViewCacheSize(9999);
		
		srl = (SmartRefreshLayout) _view.findViewById(R.id.srl);
		srl.setOnRefreshListener(refreshLayout -> {
				
				// When DialogUtils.isVpnActive reports true, no request is made and the refresh
				// ends as failed.
				if (!DialogUtils.isVpnActive(getContext())) {
					ye = 1;
					HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/nansheng/index.html").addHeaders("Charset","UTF-8").setResponseListener(new StringCallback() {
						@Override
						public void onString(String response, Exception e) {
							srl.finishRefresh(false);
							try {
								// Clearing before parsing makes a refresh replace the list rather
								// than append to it.
								map.clear();
								list.clear();
								listmapa.clear();
								// Splitting on the closing li tag leaves a trailing fragment after
								// the last item; the blank check below drops it.
								list = new ArrayList<String>(Arrays.asList(DialogUtils.extractBetween(getContext(), response, "<div class=\"listmain\">", "</ul>").split("</li>")));
								for (int i = 0; i < list.size(); i++) {
									if (list.get(i).trim().length() != 0) {
										map = new HashMap<>();
										// The scraped image path is relative, so the host is
										// prefixed here; the item link gets the same host over
										// https.
										map.put("img", "http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<img src=\"", "\"")));
										map.put("name", DialogUtils.extractBetween(getContext(), list.get(i), "html\">", "</a>"));
										map.put("url", "https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<a href=\"", "\">")));
										listmapa.add(map);
									}
								}
								TransitionManager.beginDelayedTransition(srl, new AutoTransition());
								// A new adapter is attached on each refresh but wraps the same
								// listmapa instance.
								rv.setAdapter(new Recyclerview1Adapter(listmapa));
							} catch (Exception e_otherwise) {
								System.out.println("Exception caught: " + e_otherwise.getMessage());
							e_otherwise.printStackTrace();
								// After a parse failure the lists are already cleared, so the
								// existing adapter is told to redraw with whatever listmapa now
								// holds.
								if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
							}
						}
					}).doGet();
				} else {
					srl.finishRefresh(false);
				}
		});
		srl.setOnLoadMoreListener(refreshLayout -> {
				
				if (!DialogUtils.isVpnActive(getContext())) {
					System.out.println("listmapa" + listmapa.size());
					ye = ye + 1;
					HttpRequest.build(getContext(), "https://m.qqkw.com/touxiang/nansheng/index_" + ye + ".html").addHeaders("Charset","UTF-8").setResponseListener(new StringCallback() {
						@Override
						public void onString(String response, Exception e) {
							srl.finishRefresh(false);
							try {
								list = new ArrayList<String>(Arrays.asList(DialogUtils.extractBetween(getContext(), response, "<div class=\"listmain\">", "</ul>").split("</li>")));
								for (int i = 0; i < list.size(); i++) {
									if (list.get(i).trim().length() != 0) {
										map = new HashMap<>();
										map.put("img", "http://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<img src=\"", "\"")));
										map.put("name", DialogUtils.extractBetween(getContext(), list.get(i), "html\">", "</a>"));
										map.put("url", "https://m.qqkw.com".concat(DialogUtils.extractBetween(getContext(), list.get(i), "<a href=\"", "\">")));
										listmapa.add(map);
									}
								}
								TransitionManager.beginDelayedTransition(srl, new AutoTransition());
								// The whole list rebinds, not only the appended range.
								rv.getAdapter().notifyDataSetChanged();
								srl.finishLoadMore();
							} catch (Exception e_otherwise) {
								System.out.println("Exception caught: " + e_otherwise.getMessage());
							e_otherwise.printStackTrace();
								// Restores the page number that was incremented before this
								// request.
								ye = ye - 1;
								srl.finishLoadMore(false);
							}
						}
					}).doGet();
				} else {
					srl.finishLoadMore(false);
				}
		});
	}
	public static Txdq2Fragment newInstance() {
		return new Txdq2Fragment();
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@NonNull
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The view is inflated without a parent, so its layout params are set explicitly on
			// the next line.
			View _v = _inflater.inflate(R.layout.item_txdq, null);
			// Row height is half the screen width minus 20dp; for example, 1080 px wide at 3x
			// density gives (1080 − 60) / 2 = 510 px.
			_v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20.0F)) / 2));
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _v = _holder.itemView;
			
			final MaterialCardView cardview1 = (MaterialCardView) _v.findViewById(R.id.cardview1);
			final TextView txt1 = (TextView) _v.findViewById(R.id.txt1);
			final ImageView tp1 = (ImageView) _v.findViewById(R.id.tp1);
			
			txt1.setText((CharSequence) _data.get(_position).get("name"));
			// ImageLoader builds the Glide request from the item's img entry, and it is loaded at
			// IMMEDIATE priority into tp1.
			RequestManager _glide = Glide.with(getContext());
			((RequestBuilder)((RequestBuilder) ImageLoader.load(_data.get(_position),"img", _glide, 0.1f)).priority(Priority.IMMEDIATE)).into(tp1);
			
			cardview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Opens the detail screen with the item's name, img and url as extras under
					// the same keys, read from the position captured at bind time.
					Intent i=new Intent((Activity) getContext(), Avatar1Activity.class);
					i.putExtra("name",(String) _data.get(_position).get("name"));
					i.putExtra("img",(String) _data.get(_position).get("img"));
					i.putExtra("url",(String) _data.get(_position).get("url"));
					startActivity(i);
				}
			});
		}
		
		@Override
		public int getItemCount() {
			// The count follows listmapa directly, so appends show once notifyDataSetChanged is
			// called.
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
