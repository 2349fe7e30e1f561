/*
 * Shows a pageable list of video wallpapers for the category whose id arrives in the "id" extra,
 * with the "bt" extra as the title. Requests run only while no VPN is active. Each response is
 * unwrapped from JSON in two passes, res and then videowp, into a list of maps. The first page
 * builds the adapter around listmap, and load-more appends later pages to that same list.
 * loadOffset is the shared paging cursor: it is advanced before each load-more request and rolled
 * back if that request fails. Tapping a row opens the player; long-pressing it opens a save
 * dialog.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityVideoWallpaperTwoBinding;
import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.ui.adapter.WallpaperTwo2Adapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class VideoWallpaperTwoActivity extends BaseActivity<ActivityVideoWallpaperTwoBinding> {
	/**
	 * Scratch holder for the parsed top-level object and then its nested res object; both
	 * responses overwrite it.
	 */
	private HashMap<String,Object> map = new HashMap<>();
	/**
	 * Rows shown by the adapter; load-more appends to it, and the long-press handler reads it at
	 * press time.
	 */
	private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
	/**
	 * Value sent as skip; it starts at 0 and moves in steps of 30, the page size in the URL, so
	 * two successful load-mores request skip=60.
	 */
	private int loadOffset = 0;
	@Override
	public void initActivity(Bundle bundle) {
		com.gyf.immersionbar.ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).
				navigationBarColor(R.color.white).statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21).navigationBarDarkIcon
				(getResources().getConfiguration().uiMode != 0x21).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(getIntent().getStringExtra("bt"));
		binding.ctl.setSubtitle("单击播放 长按可下载");
		binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
		// Keeps up to 9999 off-screen row views cached rather than recycled.
		binding.rv.setItemViewCacheSize(9999);
		// With a VPN active, no first page is requested and no loading dialog appears.
		if (!DialogUtils.isVpnActive(this)){//判断VPN是否开启
			DialogUtils.showLoadingDialog(context);
			OkHttpUtils.get().url(
					"http://service.videowp.adesk.com/v1/aibizhi/category/"
							+getIntent().getStringExtra("id")+"?limit=30&skip="+loadOffset+"&adult=false&first=0&order=new")
					.build().execute(new StringCallback() {
				@Override
				public void onError(Call call,Exception e,int id) {
					DialogUtils.dismissCurrentDialog();
				}
				@Override
				@SuppressLint("SimpleDateFormat")
				public void onResponse(String response,int id) {
					DialogUtils.dismissCurrentDialog();
					try {
						// The body is parsed to a generic map, the "res" value is re-serialized,
						// and it is parsed again to reach its "videowp" array.
						map = new Gson().fromJson(
								response,
								new TypeToken<HashMap<String,Object>>() {
								}.getType()
						);
						map = new Gson().fromJson(
								new Gson().toJson(map.get("res")),
								new TypeToken<HashMap<String,Object>>() {
								}.getType()
						);
						listmap = new Gson().fromJson(
								new Gson().toJson(map.get("videowp")),
								new TypeToken<ArrayList<HashMap<String, Object>>>() {
								}.getType()
						);
						TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
						WallpaperTwo2Adapter adapter = new WallpaperTwo2Adapter(listmap);
						// A missing "video" or "name" key becomes the text "null" through
						// String.valueOf.
						adapter.setOnItemClickListener((view, data, position) -> {
							Intent intent = new Intent();
							intent.putExtra("url",String.valueOf(data.get("video")));
							intent.putExtra("title",String.valueOf(data.get("name")));
							intent.putExtra("islive",false);
							intent.setClass(context,VideoWallpaperPlayerActivity.class);
							startActivity(intent);
						});
						// BaseAdapter has no long-click listener: each attached row gets one.
						binding.rv.addOnChildAttachStateChangeListener(new androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener() {
							@Override
							public void onChildViewAttachedToWindow(@androidx.annotation.NonNull android.view.View row) {
								row.setOnLongClickListener(view -> {
									int position = binding.rv.getChildAdapterPosition(view);
									// getChildAdapterPosition gives -1 for a row with no bound
									// position, and that case is rejected here. Returning false
									// leaves the long press unconsumed.
									if (position < 0 || position >= listmap.size()) return false;
									HashMap<String,Object> data = listmap.get(position);
									// The file name comes from TimestampFormatter, given a
									// "Video-" prefix, an HH-mm-ss pattern and the .mp4 suffix.
									DialogUtils.showDownloadDialog(
								context,
								"保存视频",
								"视频保存路径：手机储存/夸父工具箱/视频/",
								String.valueOf(data.get("video")),
								"/夸父工具箱/视频/",
								TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"),
										new StringBuilder("Video-"),".mp4"));
									// Consumes the long press so the tap handler does not also
									// fire.
									return true;
								});
							}

							@Override
							public void onChildViewDetachedFromWindow(@androidx.annotation.NonNull android.view.View row) {
							}
						});
						binding.rv.setAdapter(adapter);
					} catch (JsonSyntaxException e) {e.printStackTrace();}
				}
			});
		}
		binding.srl.setOnLoadMoreListener(refreshLayout -> {
			if (!DialogUtils.isVpnActive(context)){//判断VPN是否开启
				    // The offset is advanced before the URL is built, so the first load-more asks
				    // for skip=30.
				    this.loadOffset = loadOffset+30;
				    OkHttpUtils.get().url(
							"http://service.videowp.adesk.com/v1/aibizhi/category/"
									+getIntent().getStringExtra("id")+"?limit=30&skip="+loadOffset+"&adult=false&first=0&order=new")
							.build().execute(new StringCallback() {
						@Override
						public void onError(Call call,Exception e,int id) {
							// Undoes the advance so a retry requests the same page, for example
							// back from 60 to 30.
							loadOffset = loadOffset-30;
							binding.srl.finishLoadMore(false);
						}
						@Override
						public void onResponse(String response,int id) {
							// Loading is reported as successful once a response arrives, before
							// parsing; a parse failure does not change that.
							binding.srl.finishLoadMore(true);
							try {
								map = new Gson().fromJson(
										response,
										new TypeToken<HashMap<String,Object>>() {
										}.getType()
								);
								map = new Gson().fromJson(
										new Gson().toJson(map.get("res")),
										new TypeToken<HashMap<String,Object>>() {
										}.getType()
								);
								listmap1 = new Gson().fromJson(
										new Gson().toJson(map.get("videowp")),
										new TypeToken<ArrayList<HashMap<String, Object>>>() {
										}.getType()
								);
								// The new page is appended to the list the adapter was built with.
								listmap.addAll(listmap1);
								TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
								// The insert starts at the old size: 30 rows plus 30 new gives
								// size 60, so 30 rows are inserted starting at index 30. There is
								// no adapter if the first page never loaded.
								if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyItemRangeInserted(
										listmap.size()-listmap1.size(),listmap1.size());
							} catch (JsonSyntaxException e) {e.printStackTrace();}
						}
					});
			} else {
				// With a VPN active, load-more ends as failed and the offset stays where it was.
				binding.srl.finishLoadMore(false);
			}
		});
	}
}
