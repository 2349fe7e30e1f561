/*
 * Looks up text typed into an input field with an HTTP GET when the floating button is pressed,
 * and lists the answer as six labelled rows. The response's "result" object is turned into maps
 * kept in listmap, and a new ExpressAdapter shows them after each parsed response. A failed
 * request only closes the loading dialog. Typing clears the empty-input error, and the field's end
 * icon fills the field from the clipboard.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivityDictionaryBinding;
import com.galravan.tools.ui.adapter.ExpressAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 字典查询
 */
public class DictionaryActivity extends BaseActivity<ActivityDictionaryBinding> {
	
	/**
	 * Each row is a map with a "context" label and a "time" value; the list is cleared and
	 * refilled on each parsed response.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Static accessor that the network callback uses to reach this instance's list.
	 */
	public static ArrayList getListmap(DictionaryActivity d) {
		return d.listmap;
	}
	
	private boolean isShortVideoParseSuccess;
	
	@SuppressLint("RestrictedApi")
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 沉浸式状态栏
		ImmersionBar.with(this)
				.transparentBar()
				.titleBar(binding.toolbar)
				.statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
				.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
				.init();

		setSupportActionBar(binding.toolbar);
		// The title is set on the collapsing toolbar layout rather than on the action bar.
		binding.ctl.setTitle("字典查询");

		// 左上角返回按钮
		binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

		DialogUtils.applyBottomInsets(binding.rv, 10);
		binding.rv.setItemViewCacheSize(999);
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Any edit hides the error shown for an empty input.
				binding.textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		binding.fab.setOnClickListener(view -> {
			if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText())) ) {
				// When isVpnActive reports true, the press does nothing: no dialog and no request.
				if (!DialogUtils.isVpnActive(this)) {
					DialogUtils.showLoadingDialog(context);
					// The input is URI-encoded into the query, and the callback runs later with
					// the loading dialog still open.
					OkHttpUtils.get().url("https://api.oioweb.cn/api/txt/dict?text=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).build().execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// Rows and adapter stay as they were.
							DialogUtils.dismissCurrentDialog();
						}

						@Override
						public void onResponse(String response, int id) {
							DialogUtils.dismissCurrentDialog();

							try {
								HashMap<String, Object> result = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());

								// The "result" value is written back to JSON and parsed again as a
								// map; if it is absent, Gson turns "null" into null, and the first
								// result.get throws a NullPointerException that the catch below
								// handles.
								result = new Gson().fromJson(new Gson().toJson(result.get("result")), new TypeToken<HashMap<String, Object>>(){}.getType());

								// Clearing first makes a new lookup replace the previous rows
								// instead of adding to them.
								getListmap(DictionaryActivity.this).clear();
								HashMap<String, Object> map = new HashMap<>();
								map.put("context", "组词");
								// String.valueOf turns a missing key into the text "null", and
								// Gson's generic parse makes a JSON number a Double, so a value 9
								// shows as "9.0".
								map.put("time", String.valueOf(result.get("words")));
								getListmap(DictionaryActivity.this).add(map);
								map = new HashMap<>();
								map.put("context", "部首");
								map.put("time", String.valueOf(result.get("bushou")));
								getListmap(DictionaryActivity.this).add(map);
								map = new HashMap<>();
								map.put("context", "笔画");
								map.put("time", String.valueOf(result.get("bihua")));
								getListmap(DictionaryActivity.this).add(map);
								map = new HashMap<>();
								map.put("context", "拼音");
								map.put("time", String.valueOf(result.get("pinyin")));
								getListmap(DictionaryActivity.this).add(map);
								map = new HashMap<>();
								map.put("context", "详细说明");
								map.put("time", String.valueOf(result.get("detail_explain")));
								getListmap(DictionaryActivity.this).add(map);
								map = new HashMap<>();
								map.put("context", "基本解释");
								map.put("time", String.valueOf(result.get("basic_explain")));
								getListmap(DictionaryActivity.this).add(map);

								// 加过渡动画
								TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
								BaseAdapter adapter;
								// A fresh adapter is built around listmap for every response.
								adapter = new ExpressAdapter(getListmap(DictionaryActivity.this));

								adapter.setOnItemClickListener((v, data, position) -> {

								});

								binding.rv.setAdapter(adapter);
							} catch (JsonSyntaxException | NullPointerException e) {
								e.printStackTrace();
								if (binding.rv.getAdapter() != null) {
									binding.rv.getAdapter().notifyDataSetChanged();
								}
							}
						}
					});
				}
			} else {
				// An empty field shows this error and sends no request.
				binding.textInputLayout.setErrorEnabled(true);
				binding.textInputLayout.setError("输入不能为空");
			}
		});
		binding.textInputLayout.setEndIconOnClickListener(view -> {
			// The end icon replaces the whole input with the clipboard text instead of inserting
			// it at the cursor.
			binding.textInputEditText.setText(DialogUtils.getClipboardText(context));
		});
	}
}
