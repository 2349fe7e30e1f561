/*
 * Loads a plain-text channel list from a configured URL and shows each entry as a button that
 * opens PlayerActivity. onCreate checks VIP access, binds views, sets up the toolbar and, unless a
 * VPN is active, sends a GET request. Its callback splits the reply into name/url maps in listmap
 * and gives that list to Recyclerview1Adapter. The callback reaches the activity's map, list and
 * listmap through the static accessors. Each button tap also checks login before starting the
 * player.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.kongzue.baseokhttp.HttpRequest;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.HashMap;

import config.AppConfig;

import app.http2.StringCallback;

import androidx.annotation.NonNull;

public class LiveChinaActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;

	/**
	 * map is the entry being built, list holds the raw reply lines, and listmap holds the finished
	 * entries and is the same list the adapter reads.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	/**
	 * These static accessors take the activity explicitly and use raw types, so callers cast the
	 * elements they read.
	 */
	public static ArrayList getListmap(LiveChinaActivity liveChinaActivity) {
		return liveChinaActivity.listmap;
	}

	public static ArrayList getList(LiveChinaActivity liveChinaActivity) {
		return liveChinaActivity.list;
	}

	public static HashMap getMap(LiveChinaActivity liveChinaActivity) {
		return liveChinaActivity.map;
	}

	public static void setMap(LiveChinaActivity liveChinaActivity, HashMap hashMap) {
		liveChinaActivity.map = hashMap;
	}

	public static void setList(LiveChinaActivity liveChinaActivity, ArrayList arrayList) {
		liveChinaActivity.list = arrayList;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 检查VIP权限
		if (!com.galravan.tools.manager.VipFunctionManager.getInstance()
				.requireVipFunction(this, "直播中国")) {
			// Finishing before setContentView means no view is bound when access is refused.
			finish();
			return;
		}
		
		setContentView(R.layout.activity_live_china);
		// Must follow setContentView so the annotated ids resolve in the inflated layout.
		ButterKnife.bind(this);

		com.gyf.immersionbar.ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.appbarColor)
				.navigationBarColor(R.color.backgroundColor)
				.autoDarkModeEnable(true).init();
		 
		toolbar.setTitle(getString(R.string.直播中国));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
		});
		// Keeps up to 9999 off-screen item views instead of recycling them, so rows are rarely
		// rebound.
		rv.setItemViewCacheSize(9999);
		//检测 VPN是否开启
		if (DialogUtils.isVpnActive(this)) {
			// With a VPN active nothing is requested, so the list stays empty.
			return;
		}
		// Stays up until the callback dismisses it, whether the request succeeds or fails.
		DialogUtils.showLoadingDialog(this);
		HttpRequest.build(this, AppConfig.getLiveListUrl())
				.addHeaders("Charset", "UTF-8")
				.addHeaders("User-Agent", WebSettings.getDefaultUserAgent(this))
				.skipSSLCheck()
				.setResponseListener(new StringCallback() {
					@Override
					public void onString(String s, Exception e) {
						DialogUtils.dismissCurrentDialog();
						if (e == null) {
							try {
								// Clearing first makes a repeated response replace the entries
								// instead of adding to them.
								LiveChinaActivity.getMap(LiveChinaActivity.this).clear();
								LiveChinaActivity.getList(LiveChinaActivity.this).clear();
								LiveChinaActivity.getListmap(LiveChinaActivity.this).clear();
								
								// One entry per line; String.split drops trailing empty strings,
								// so a final newline adds no entry.
								LiveChinaActivity.setList(LiveChinaActivity.this, 
									new ArrayList<String>(
										java.util.Arrays.asList(s.split("\n"))
									)
								);
								
								for (int _repeat11 = 0; _repeat11 < LiveChinaActivity.getList(LiveChinaActivity.this).size(); _repeat11++) {
									// A fresh map each pass is needed because the map object
									// itself goes into listmap; reusing one would make every entry
									// the same.
									LiveChinaActivity.setMap(LiveChinaActivity.this, new HashMap<>());
									LiveChinaActivity.getMap(LiveChinaActivity.this).put("name", ((String) LiveChinaActivity.getList(LiveChinaActivity.this).get(_repeat11)).split(",")[0]);
									LiveChinaActivity.getMap(LiveChinaActivity.this).put("url", ((String) LiveChinaActivity.getList(LiveChinaActivity.this).get(_repeat11)).split(",")[1]);
									LiveChinaActivity.getListmap(LiveChinaActivity.this).add(LiveChinaActivity.getMap(LiveChinaActivity.this));
								}
								TransitionManager.beginDelayedTransition(root, new AutoTransition());
								// The adapter keeps this same listmap, so later changes to it show
								// after a notify.
								rv.setAdapter(new Recyclerview1Adapter(LiveChinaActivity.getListmap(LiveChinaActivity.this)));
								rv.getAdapter().notifyDataSetChanged();
							} catch(Exception ex) {
								// A parse failure shows the same alert as a network failure, and
								// no adapter is set.
								Alerter.create(LiveChinaActivity.this)
										.setTitle(R.string.温馨提示)
										.setText(R.string.加载失败)
										.setBackgroundColorInt(getResources().getColor(R.color.error))
										.show();
							}
						} else {
							Alerter.create(LiveChinaActivity.this)
									.setTitle(R.string.温馨提示)
									.setText(R.string.加载失败)
									.setBackgroundColorInt(getResources().getColor(R.color.error))
									.show();
						}
					}
				}).doGet();
	}

	/**
	 * Inner class so click handlers can use LiveChinaActivity.this to check login and start the
	 * player.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		@NonNull
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			// Inflated without a parent, so the layout params are set by hand to fill the row's
			// width.
			View _view = ((LayoutInflater)_viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.item_button, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
			);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			// The item_button layout must hold button1 as a MaterialButton, or this cast fails.
			Button button = (MaterialButton) _view.findViewById(R.id.button1);
			button.setText((CharSequence)_data.get(_position).get("name"));
			
			button.setOnClickListener(x -> {
				// Returns without starting the player when the login check fails.
				if (!com.galravan.tools.manager.VipFunctionManager.getInstance().requireLoginForFunction(LiveChinaActivity.this,"直播中国")) return;
					Intent intent = new Intent();
					// Passes the entry's url and name, plus islive set to true, as extras to
					// PlayerActivity.
					intent.putExtra("url", String.valueOf(_data.get(_position).get("url")));
					intent.putExtra("title", String.valueOf(_data.get(_position).get("name")));
					intent.putExtra("islive", true);
					intent.setClass(LiveChinaActivity.this, PlayerActivity.class);
					startActivity(intent);
			});
		}

		@Override
		public int getItemCount() {
			return _data.size();
		}

		/**
		 * Holds no view fields; onBindViewHolder looks up button1 again on each bind.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
