/*
 * Fetches colour presets from a server and shows each one as a coloured card, and a tap on a card
 * makes that colour the app background. onViewCreated calls initialize, which looks up the views
 * and preference files and then starts a GET request. The response callback parses the JSON "data"
 * array into a list of maps and installs a new Recyclerview1Adapter built from it. Each card's
 * click handler writes its colour to the "背景色" preference, deletes the saved background image
 * file, shows an alert and asks ThemeManager to reapply. Inner callbacks reach the fragment's
 * fields through the static accessors at the bottom.
 */
package com.galravan.tools.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.HashMap;

import config.AppConfig;

import app.http2.StringCallback;


public class Bj2Fragment extends Fragment {
	
	private HashMap<String, Object> map = new HashMap<>();
	
	private RecyclerView rv;
	private SmartRefreshLayout srl;
	private SharedPreferences imagePrefs;
	private SharedPreferences colorPrefs;
	
	
	public static Bj2Fragment newInstance() {
		Bj2Fragment fragment = new Bj2Fragment();
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated layout must contain the ids rv and srl, because initialize looks both up
		// without null checks.
		View v = inflater.inflate(R.layout.fragment_bj1, container, false);
		return v;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initialize runs here rather than in onCreateView because it reads views through
		// getView(), which is only set once onCreateView has returned.
		initialize();
	}
	
	private void initialize() {
		rv = (RecyclerView) getView().findViewById(R.id.rv);
		// The very large cache keeps bound item views alive instead of recycling them, so cards
		// are not rebound while scrolling.
		rv.setItemViewCacheSize(9999);
		srl = (SmartRefreshLayout) getView().findViewById(R.id.srl);
		imagePrefs = requireContext().getSharedPreferences("背景图", Context.MODE_PRIVATE);
		// The colour is written to this file under the key "背景色", and Bj3Fragment writes to the
		// same file and key when an image is chosen.
		colorPrefs = requireContext().getSharedPreferences("背景色", Context.MODE_PRIVATE);
		
		// Load the colour presets from the server
		if (!DialogUtils.isVpnActive(getContext())) {
			HttpRequest.build(getContext(), AppConfig.getColorListUrl())
			.addHeaders("Charset", "UTF-8")
			.setResponseListener(new StringCallback() {
				@Override
				public void onString(String string, Exception e) {
					// The refresh indicator is stopped before parsing, so it ends even when the
					// parsing below throws.
					getRefreshLayout(Bj2Fragment.this).finishRefresh(false);
					try {
						HashMap<String, Object> responseMap = new Gson().fromJson(string, new TypeToken<HashMap<String, Object>>() {}.getType());
						// The "data" value is serialised back to JSON and parsed again to get a
						// typed list of maps; for example, {"data":[{"color":"#FF0000"}]} yields
						// one map whose "color" is "#FF0000".
						ArrayList<HashMap<String, Object>> dataList = new Gson().fromJson(new Gson().toJson(responseMap.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						TransitionManager.beginDelayedTransition(getRefreshLayout(Bj2Fragment.this), new AutoTransition());
						// Each response builds a new adapter, which replaces any list shown
						// before.
						getRecyclerView(Bj2Fragment.this).setAdapter(new Recyclerview1Adapter(dataList));
						getRecyclerView(Bj2Fragment.this).getAdapter().notifyDataSetChanged();
					} catch (Exception ignored) {}
				}
			}).doGet();
		}
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getItemCount() {
			// _data must not be null, or this throws when the RecyclerView asks for the count.
			return _data.size();
		}
		
		@NonNull
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The view is inflated without a parent, so it gets no layout params from the XML
			// root, and they are set explicitly below.
			View view = _inflater.inflate(R.layout.item_bjs, null);
			// Square cells: half the screen width minus the margins
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				RecyclerView.LayoutParams.MATCH_PARENT,
				(getResources().getDisplayMetrics().widthPixels - DialogUtils.dpToPx(getContext(), 20.0F)) / 2
			);
			view.setLayoutParams(_lp);
			return new ViewHolder(view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			View view = holder.itemView;
			
			MaterialCardView cardview1 = view.findViewById(R.id.cardview1);
			
			// Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException otherwise; a missing "color" becomes the string "null" and
			// throws as well.
			cardview1.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(String.valueOf(_data.get(position).get("color")))));
			
			// The lambda captures the position passed to this bind call, so it reads the entry at
			// that index when it is clicked.
			cardview1.setOnClickListener(v -> {
				try {
					// Store the chosen colour and remove the saved background image
					getColorPrefs(Bj2Fragment.this).edit().putString("背景色", String.valueOf(_data.get(position).get("color"))).apply();
					FileUtils.deleteFile(FileUtils.getStorageRoot() + "/夸父工具箱/.背景图.png");
					Alerter.create((Activity) requireContext())
					.setTitle("设置成功")
					.setText("背景色设置成功")
					.setBackgroundColorInt(getResources().getColor(R.color.success))
					.show();
					// The theme is reapplied after the preference edit; apply() updates the
					// in-memory preferences at once, even though the disk write is asynchronous.
					ThemeManager.getInstance().applyAll();
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	/**
	 * These static accessors let the anonymous callbacks and the inner adapter reach the
	 * fragment's private fields.
	 */
	public static RecyclerView getRecyclerView(Bj2Fragment fragment) { return fragment.rv; }
	public static SmartRefreshLayout getRefreshLayout(Bj2Fragment fragment) { return fragment.srl; }
	public static SharedPreferences getColorPrefs(Bj2Fragment fragment) { return fragment.colorPrefs; }
	
}
