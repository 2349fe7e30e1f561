/*
 * Looks up nutrition data for a food keyword through an HTTP GET and lists the results in a
 * RecyclerView. The fab validates the input, skips the request while a VPN is active, shows a
 * loading dialog and sends the request. The response callback dismisses the dialog, parses the
 * JSON "result" array into listmap, and installs a new adapter on each success. The input's end
 * icon fills the field from the clipboard.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityFoodNutritionBinding;
import com.galravan.tools.ui.adapter.FoodNutritionAdapter;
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

public class FoodNutritionActivity extends BaseActivity<ActivityFoodNutritionBinding> {

    private boolean isShortVideoParseSuccess;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly night-yes
        // combined with the normal UI type. For example, night mode on a normal device matches and
        // gets light icons, while another UI type in night mode still gets dark icons.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("食物营养查询");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        DialogUtils.applyBottomInsets(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the empty-input error that the fab sets.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(v -> {
            // TextUtils.isEmpty only tests for zero length, so whitespace-only input counts as
            // non-empty and is sent.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // While a VPN is active, the tap does nothing: no request, no dialog and no
                // message.
                if (!DialogUtils.isVpnActive(this)) {
                    DialogUtils.showLoadingDialog(context);
                    // Uri.encode percent-encodes the keyword, so a space becomes %20 and non-ASCII
                    // characters are escaped in the query string.
                    OkHttpUtils.get().url("https://api.oioweb.cn/api/search/FoodHeat?keyword=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()))).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure only closes the loading dialog; the previous list
                            // stays as it was, and no error is shown.
                            DialogUtils.dismissCurrentDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            DialogUtils.dismissCurrentDialog();
                            try {
                                HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // Gson parses the "result" value as a loose object, so it is
                                // turned back into JSON and parsed again into the list type;
                                // numbers in these maps come out as Double.
                                listmap = new Gson().fromJson(new Gson().toJson(map.get("result")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                FoodNutritionAdapter adapter = new FoodNutritionAdapter(listmap);
                                adapter.setOnItemClickListener((view, item, position) -> {

                                });
                                // A fresh layout manager and adapter replace the old ones on every
                                // successful query.
                                binding.rv.setLayoutManager(new LinearLayoutManager(context));
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
        binding.textInputLayout.setEndIconOnClickListener(v -> {
            binding.textInputEditText.setText(DialogUtils.getClipboardText(context));
        });
    }
}
