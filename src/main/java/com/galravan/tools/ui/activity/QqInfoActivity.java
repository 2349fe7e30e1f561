/*
 * Looks up a QQ number typed into a text field and lists six returned profile values in a
 * RecyclerView. initActivity wires everything: it styles the bars and toolbar, clears the input
 * error on any edit, and fills the field from the clipboard through the end icon. On a FAB tap it
 * sends a GET request. The string callback parses the JSON into a map, rebuilds the label/value
 * rows held in listmap, and attaches a fresh ExpressAdapter.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivityQqInfoBinding;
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

public class QqInfoActivity extends BaseActivity<ActivityQqInfoBinding> {

    /**
     * Rows shown by the adapter, each a map with the label under "context" and the value under
     * "time"; it is cleared and refilled on each successful parse, so it holds six rows after one.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private boolean isShortVideoParseSuccess;

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle bundle) {
        // Dark status-bar font and navigation icons are used unless the configuration uiMode
        // equals exactly 33; titleBar pads the toolbar below the transparent status bar.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("QQ信息查询");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Keeps up to 999 off-screen item views cached instead of recycling them, so with six rows
        // every row stays bound.
        binding.rv.setItemViewCacheSize(999);

        // 监听文本变化，取消错误提示
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including the clipboard paste below, hides the empty-input error that
                // the FAB handler sets.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 点击解析接口
        binding.fab.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // When DialogUtils.isVpnActive reports true the tap ends here, before the loading
                // dialog exists, so nothing has to be dismissed.
                if (DialogUtils.isVpnActive(this)) {
                    return;
                }
                DialogUtils.showLoadingDialog(context);
                // The field text is appended as the qq query value; the request is asynchronous,
                // and both callbacks close the loading dialog first.
                OkHttpUtils.get()
                        .url(new StringBuilder("http://jiuli.xiaoapi.cn/i/qq/qq_level.php?qq=")
                                .append((Object) binding.textInputEditText.getText()).toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure only closes the loading dialog; the rows
                                // already shown stay as they were.
                                DialogUtils.dismissCurrentDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                DialogUtils.dismissCurrentDialog();
                                try {
                                    // Parsing into a Map of String to Object makes Gson return
                                    // JSON numbers as Double, so a level of 5 is displayed as
                                    // "5.0" after String.valueOf.
                                    HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // Gson yields null for an empty body, and malformed JSON
                                    // throws before this point; either way clear() is never
                                    // reached and the previous result stays on screen.
                                    if (map == null) {
                                        return;
                                    }
                                    listmap.clear();
                                    HashMap<String, Object> numArray = new HashMap<>();
                                    numArray.put("context", "QQ昵称");
                                    // A key missing from the response makes map.get return null,
                                    // which String.valueOf renders as the text "null" instead of
                                    // throwing.
                                    numArray.put("time", String.valueOf(map.get("name")));
                                    listmap.add(numArray);

                                    HashMap<String, Object> numArray1 = new HashMap<>();
                                    numArray1.put("context", "QQ等级");
                                    numArray1.put("time", String.valueOf(map.get("level")));
                                    listmap.add(numArray1);

                                    HashMap<String, Object> numArray2 = new HashMap<>();
                                    numArray2.put("context", "连续登录天数");
                                    numArray2.put("time", String.valueOf(map.get("iLoginDays")));
                                    listmap.add(numArray2);

                                    HashMap<String, Object> numArray3 = new HashMap<>();
                                    numArray3.put("context", "QQId");
                                    numArray3.put("time", String.valueOf(map.get("qid")));
                                    listmap.add(numArray3);

                                    HashMap<String, Object> numArray4 = new HashMap<>();
                                    numArray4.put("context", "性别");
                                    numArray4.put("time", String.valueOf(map.get("sex")));
                                    listmap.add(numArray4);

                                    HashMap<String, Object> numArray5 = new HashMap<>();
                                    numArray5.put("context", "年龄");
                                    numArray5.put("time", String.valueOf(map.get("age")));
                                    listmap.add(numArray5);

                                    // Starting the transition before setAdapter animates the row
                                    // change inside the RecyclerView.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    ExpressAdapter mExpressAdapter = new ExpressAdapter(listmap);
                                    mExpressAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener<HashMap>) (view1, item3, position3) -> {

                                    });
                                    binding.rv.setAdapter(mExpressAdapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });

        // The end icon replaces the whole field with the text DialogUtils reads from the
        // clipboard, which also fires the watcher and clears any error.
        binding.textInputLayout.setEndIconOnClickListener(view -> binding.textInputEditText.setText(DialogUtils.getClipboardText(context)));
    }
}
