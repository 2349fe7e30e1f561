package com.galravan.tools.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 垃圾分类查询: asks which waste category (recyclable, hazardous, kitchen, residual) an item
 * belongs to and shows the matches in a card.
 */
public class RubbishActivity extends AppCompatActivity {

    /** The item name is appended, URL-encoded. */
    static final String API_URL = "https://api.oioweb.cn/api/common/rubbish?name=";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textview1)
    public TextView textview1;
    @BindView(R.id.textview2)
    public TextView textview2;
    @BindView(R.id.cardview1)
    public MaterialCardView cardview1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "垃圾分类查询")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_rubbish);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("垃圾分类查询");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        cardview1.setVisibility(View.GONE);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fab.setOnClickListener(v -> {
            String name = String.valueOf(textInputEditText.getText()).trim();
            if (name.isEmpty()) {
                textInputLayout.setError("请输入垃圾名称");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入垃圾名称");
                return;
            }
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "垃圾分类查询")) {
                return;
            }
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            query(name);
        });
    }

    private void query(String name) {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(API_URL + Uri.encode(name)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("查询失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                String text = format(response);
                if (text == null) {
                    ToastUtils2.showShort("未查询到该垃圾的分类");
                    return;
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                textview1.setText(name);
                textview2.setText(text);
                cardview1.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The category name of a type number: 1 可回收物, 2 有害垃圾, 3 厨余垃圾, 4 其他垃圾. */
    static String typeName(int type) {
        switch (type) {
            case 1:
                return "可回收物";
            case 2:
                return "有害垃圾";
            case 3:
                return "厨余垃圾（湿垃圾）";
            case 4:
                return "其他垃圾（干垃圾）";
            default:
                return "未知分类";
        }
    }

    /**
     * One line per match of a reply {"code":200,"result":[{"name":..,"type":1..4,"explain":..}]},
     * e.g. "电池：有害垃圾"; null when there is no match.
     */
    static String format(String response) {
        try {
            JsonObject rootObject = JsonParser.parseString(response).getAsJsonObject();
            if (rootObject.has("code") && rootObject.get("code").getAsInt() != 200) return null;
            JsonElement resultElement = rootObject.get("result");
            if (resultElement == null || !resultElement.isJsonArray()) return null;
            JsonArray result = resultElement.getAsJsonArray();
            StringBuilder sb = new StringBuilder();
            for (JsonElement e : result) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject();
                if (!item.has("name") || !item.has("type")) continue;
                if (sb.length() > 0) sb.append('\n');
                sb.append(item.get("name").getAsString()).append("：").append(typeName(item.get("type").getAsInt()));
                JsonElement explain = item.get("explain");
                if (explain != null && !explain.isJsonNull() && !explain.getAsString().isEmpty()) {
                    sb.append("\n    ").append(explain.getAsString());
                }
            }
            return sb.length() == 0 ? null : sb.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
