/*
 * Searches a game site by name and lists the results in a three-column staggered grid. The
 * keyboard's search action loads the results page into a KWebView, and its HTML callback closes
 * the loading dialog. That callback parses the page on a worker thread into maps with "img", "url"
 * and "name" keys, then builds a new adapter on the UI thread. Tapping an item opens
 * GameBrowserActivity with the full page address in the "网址" extra. The listmap field is swapped
 * only on the UI thread and is read by the item click listener.
 */
package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivityGameSearchBinding;
import com.galravan.tools.ui.adapter.GameSearchAdapter;
import com.galravan.tools.ui.widget.KWebView;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
	/**
	 * Holds the results now on screen; click positions index straight into it.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<HashMap<String, Object>>();
	/**
	 * Used here only to fetch search pages and hand back their HTML through the callback.
	 */
	private KWebView webView;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// uiMode 为 33 时为夜间模式
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar)
				.statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
				.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("小霸王游戏");
		binding.ctl.setSubtitle("FC、街机、GBA等");
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		DialogUtils.applyBottomInsets(binding.rv, 10);

		webView = new KWebView(this);

		// Keeps up to 999 item views cached instead of rebinding them while scrolling.
		binding.rv.setItemViewCacheSize(999);
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Typing clears any "empty input" error left by an earlier search attempt.
				binding.textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// Empty text shows an error on the input layout instead of starting a load.
				if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
					DialogUtils.showLoadingDialog(context);
					// Uri.encode percent-encodes the query so spaces and non-ASCII characters
					// survive in the URL; for example "mario kart" becomes "mario%20kart".
					webView.loadUrl("https://www.yikm.net/search?name=" + Uri.encode(String.valueOf(binding.textInputEditText.getText())));
				} else {
					binding.textInputLayout.setErrorEnabled(true);
					binding.textInputLayout.setError("输入不能为空");
				}
				// Returning true consumes the search action; any other action returns false so
				// default handling goes on.
				return true;
			}
			return false;
		});

		// 解析搜索结果页面，提取每个游戏的图片、链接和名称
		webView.setHtmlCallback(html -> {
			    // The dialog is closed as soon as HTML arrives, before parsing starts.
			    DialogUtils.dismissCurrentDialog();
				try {
					new Thread(() -> {
						try {
							// A fresh list is built so that each new search replaces the earlier
							// results instead of appending to them.
							ArrayList<HashMap<String, Object>> result = new ArrayList<HashMap<String, Object>>();
							// The page is narrowed by two extractBetween calls, first with the
							// "搜索结果" and "下一页" markers and then from the first card div to "上一页",
							// so that only the result cards are split.
							String body = DialogUtils.extractBetween(context,DialogUtils.extractBetween(context,html,"搜索结果","下一页"),"<div class=\"col-md-3 col-xs-6\">","上一页");
							String[] descriptionArray = body.split("<div class=\"col-md-3 col-xs-6\">");
							for (String string : descriptionArray) {
								HashMap<String, Object> map = new HashMap<>();
								map.put("img", DialogUtils.extractBetween(context,string,"<img class=\"img img-raised\" src=\"","\""));
								// The href is HTML-escaped, so "&amp;" is turned back into "&"
								// before it is used as a path.
								map.put("url", DialogUtils.extractBetween(context,DialogUtils.extractBetween(context,string,"<h4 class=\"card-caption\">", "</h4>"),"href=\"","\">").replace("&amp;","&"));
								// The name is taken from the text between the end of the anchor's
								// opening tag and "</a>" inside the same card caption as the url.
								map.put("name", DialogUtils.extractBetween(context,DialogUtils.extractBetween(context,string,"<h4 class=\"card-caption\">", "</h4>"),"\">","</a>"));
								result.add(map);
							}
							runOnUiThread(() -> {
					           // Assigned on the UI thread, so the click listener reads the same
					           // list the adapter shows.
					           listmap = result;
					           BaseAdapter<HashMap<String, Object>> adapter = new GameSearchAdapter(listmap);
					           adapter.setOnItemClickListener((view, bean, position) -> {
								  Intent intent = new Intent();
								  // The stored url is relative to the site, so the site origin is
								  // put in front of it.
								  intent.putExtra("网址", "https://www.yikm.net" + listmap.get(position).get("url"));
								  intent.setClass(context, GameBrowserActivity.class);
								  startActivity(intent);
							  });
					           // Animates the grid change when the new adapter replaces the old
					           // results.
					           TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
					           // A new three-column vertical layout manager is set on every
					           // search.
					           binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
					           binding.rv.setAdapter(adapter);
				           });
						} catch (Exception e) {
							// Any parsing failure on the worker thread is printed and reported to
							// the user with a Snackbar.
							e.printStackTrace();
							Snackbar.make(binding.getRoot(), "抱歉，搜索失败", Snackbar.LENGTH_LONG)
									.setAction("确定", view -> {
									}).show();
						}
					}).start();
				} catch (Exception e) {
					e.printStackTrace();
				}

			return true;
		});
    }
}
