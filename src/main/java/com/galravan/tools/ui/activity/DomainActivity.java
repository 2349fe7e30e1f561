/*
 * Lets the user type or paste a domain and, on the FAB click, sends it to a remote lookup
 * endpoint; the reply is shown as five label/value rows in a RecyclerView. initActivity wires
 * every listener once. Each successful response clears listmap, refills it from the JSON "result"
 * object, and installs a fresh ExpressAdapter over it. The loading dialog opened before the
 * request is dismissed in both onError and onResponse.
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
import com.galravan.tools.databinding.ActivityDomainBinding;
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

public class DomainActivity extends BaseActivity<ActivityDomainBinding> {

    /**
     * Rows for the list, each a map with a "context" label and a "time" value; onResponse clears
     * and rebuilds it on every successful reply.
     */
    private ArrayList<HashMap<String, Object>> listmap =

            new ArrayList<>();

    private boolean isShortVideoParseSuccess;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(
            Bundle savedInstanceState) {
        // Immersive system bars; both flags depend on whether uiMode is 33
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("域名拦截查询");
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Caches up to 999 off-screen item views, far more than the five rows built below.
        binding.rv.setItemViewCacheSize(999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears the error that the FAB listener's empty-input branch turns on.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.fab.setOnClickListener(v -> {
            // TextUtils.isEmpty only rejects zero-length text, so whitespace-only input still goes
            // on to the request.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // The request is made only when no VPN is active; otherwise this listener does
                // nothing further.
                if (!DialogUtils.isVpnActive(this)) {
                    DialogUtils.showLoadingDialog(context);
                    // Query the interception status of the entered domain
                    OkHttpUtils.get()
                            .url("https://api.oioweb.cn/api/site/waylay?url="
                                    + Uri.encode(String.valueOf(binding.textInputEditText.getText())))
                            .build()
                            .execute(new StringCallback() {
                                // A network or HTTP failure only closes the dialog, and the list
                                // keeps its previous rows.
                                @Override
                                public void onError(Call call,
                                                    Exception e,
                                                    int id) {
                                    DialogUtils.dismissCurrentDialog();
                                }

                                @Override
                                public void onResponse(String response,
                                                       int id) {
                                    DialogUtils.dismissCurrentDialog();
                                    try {
                                        // A body that is not a JSON object throws
                                        // JsonSyntaxException here, before listmap is cleared, so
                                        // the old rows stay on screen.
                                        HashMap<String, Object>
                                                map =
                                                new Gson().fromJson(response,
                                                        new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                        // Re-serialises the "result" value and parses it again to
                                        // get a HashMap. If "result" is absent, toJson yields
                                        // "null" and map1 is null, so the first map1.get throws
                                        // NullPointerException after listmap has already been
                                        // cleared.
                                        HashMap<String, Object>
                                                map1 =
                                                new Gson().fromJson(new Gson().toJson(map.get("result")),
                                                        new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                        listmap.clear();
                                        HashMap<String, Object>
                                                map2 =
                                                new HashMap<>();
                                        map2.put("context", "微信");
                                        // Gson reads JSON numbers in an untyped map as Double, so
                                        // a code of 2 prints as "2.0" and is replaced by its
                                        // label. A code other than 1 or 2 shows as raw text, and a
                                        // missing key shows as "null".
                                        map2.put("time",
                                                String.valueOf(map1.get("wechat")).replace("1.0", "正常访问").replace("2.0",
                                                        "拦截"));
                                        listmap.add(map2);
                                        HashMap<String, Object>
                                                map3 =
                                                new HashMap<>();
                                        map3.put("context", "QQ");
                                        // The qq field uses its own code table, three codes
                                        // against two for wechat, so the same number stands for
                                        // different labels in the two rows.
                                        map3.put("time",
                                                String.valueOf(map1.get("qq")).replace("1.0", "访问受限")
                                                        .replace("2.0", "正常访问").replace("3.0", "拦截"));
                                        listmap.add(map3);
                                        HashMap<String, Object>
                                                map4 =
                                                new HashMap<>();
                                        map4.put("context", "是否备案");
                                        // This row and the two after it show the raw value; a
                                        // missing key appears as the text "null".
                                        map4.put("time", String.valueOf(map1.get("isDomainICPOk")));
                                        listmap.add(map4);
                                        HashMap<String, Object>
                                                map5 =
                                                new HashMap<>();
                                        map5.put("context", "备案号");
                                        map5.put("time", String.valueOf(map1.get("ICPSerial")));
                                        listmap.add(map5);
                                        HashMap<String, Object>
                                                map6 =
                                                new HashMap<>();
                                        map6.put("context", "备案主体");
                                        map6.put("time", String.valueOf(map1.get("Orgnization")));
                                        listmap.add(map6);
                                        // Starting the transition before setAdapter lets
                                        // AutoTransition animate the change from the old rows to
                                        // the new ones.
                                        TransitionManager.beginDelayedTransition(binding.rv,
                                                new AutoTransition());
                                        BaseAdapter<HashMap<String, Object>>
                                                adapter =
                                                new ExpressAdapter(listmap);
                                        adapter.setOnItemClickListener((v,
                                                                        data,
                                                                        position) -> {

                                        });
                                        binding.rv.setAdapter(adapter);
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        // Parse failures and a missing "result" are only logged,
                                        // because the dialog was already dismissed at the top of
                                        // onResponse.
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            } else {
                // Empty input shows an error and sends no request; the next edit clears it in
                // onTextChanged.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
        binding.textInputLayout.setEndIconOnClickListener(v -> binding.textInputEditText.setText(DialogUtils.getClipboardText(context)));
    }
}
