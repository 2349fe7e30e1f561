/*
 * Looks up a parcel's tracking records from a tracking number that the user types or pastes, and
 * lists them. initActivity wires the toolbar, the text field and two buttons. The floating button
 * validates the input and sends a GET request with the number as the nu query parameter; on a
 * response, it parses the JSON into a list of maps for ExpressAdapter. Both the error callback and
 * a failed parse clear the list and show a short failure toast. The input field's end icon fills
 * the field from the clipboard.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.base.BaseAdapter;
import com.galravan.tools.databinding.ActivityExpressBinding;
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

public class ExpressActivity extends BaseActivity<ActivityExpressBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private boolean isShortVideoParseSuccess;

    @Override
    @SuppressLint({"RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("快递查询");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        //通知RecyclerView底部Padding、
        DialogUtils.applyBottomInsets(binding.rv, 10);
        // Keeps up to 999 off-screen rows cached instead of recycling them.
        binding.rv.setItemViewCacheSize(999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any edit hides the empty-input error that the floating button may have shown.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(v -> {
            // An empty field gets an error on its input layout, and no request is sent.
            if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            } else {
                // The request is sent only when no VPN is active; while one is active, the tap
                // does nothing.
                if (!DialogUtils.isVpnActive(this)) {
                    DialogUtils.showLoadingDialog(context);
                    // The number is percent-encoded so that spaces and symbols survive in the
                    // query; for example, a space becomes %20.
                    OkHttpUtils.get().url("https://api.oioweb.cn/api/common/delivery?nu=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a failed request the dialog is dismissed, the earlier results
                            // are cleared and a message is shown.
                            DialogUtils.dismissCurrentDialog();
                            binding.rv.setAdapter(null);
                            Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show();
                        }


                        @Override
                        public void onResponse(String response, int id) {
                            DialogUtils.dismissCurrentDialog();
                            try {
                                // The nested "result" and "data" values are written back to JSON
                                // and parsed again into typed maps. A missing key becomes null,
                                // and the NullPointerException that follows is caught, so the
                                // previous results are cleared and a message is shown.
                                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                HashMap<String, Object> result = new Gson().fromJson(new Gson().toJson(map.get("result")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                ArrayList<HashMap<String, Object>> data = new Gson().fromJson(new Gson().toJson(result.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // Animates the list's change as the new adapter replaces the old
                                // one.
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                BaseAdapter adapter;
                                binding.rv.setAdapter(adapter = new ExpressAdapter(data));
                                adapter.setOnItemClickListener((itemView, item, position) -> {
                                });
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.rv.setAdapter(null);
                                Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                }
            }
        });
        // Replaces the field's text with the current clipboard text.
        binding.textInputLayout.setEndIconOnClickListener(v -> {
            binding.textInputEditText.setText(DialogUtils.getClipboardText(context));
        });
    }

}
