package com.galravan.tools.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 成语词典: looks an idiom up on the same dictionary service as 字典查询 (DictionaryActivity)
 * and shows its name, pinyin, meaning, details, source, example and synonyms/antonyms.
 */
public class IdiomActivity extends AppCompatActivity {

    /** The dictionary endpoint the neighbouring DictionaryActivity uses; the idiom is appended. */
    static final String API_URL = "https://api.oioweb.cn/api/txt/dict?text=";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.linear)
    public LinearLayout linear;
    @BindView(R.id.textview1)
    public TextView textview1;
    @BindView(R.id.textview2)
    public TextView textview2;
    @BindView(R.id.textview3)
    public TextView textview3;
    @BindView(R.id.textview4)
    public TextView textview4;
    @BindView(R.id.textview5)
    public TextView textview5;
    @BindView(R.id.textview6)
    public TextView textview6;
    @BindView(R.id.textview7)
    public TextView textview7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("成语词典");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout.setHint("请输入成语");
        // The result block appears only after a successful lookup.
        linear.setVisibility(View.GONE);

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
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError("请输入成语");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入成语");
                return;
            }
            // Like the other lookup screens, nothing is sent while a VPN is active.
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            query(textInputEditText.getText().toString().trim());
        });
    }

    private void query(String idiom) {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(API_URL + Uri.encode(idiom)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("查询失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                JsonObject result = parseResult(response);
                if (result == null) {
                    ToastUtils2.showShort("未查询到该成语");
                    return;
                }
                show(idiom, result);
            }
        });
    }

    /**
     * The "result" object of a reply like {"code":200,"result":{...}}; null when the reply is not
     * JSON, has no result object, or the code says failure.
     */
    static JsonObject parseResult(String response) {
        try {
            JsonElement element = JsonParser.parseString(response);
            if (!element.isJsonObject()) return null;
            JsonObject root = element.getAsJsonObject();
            if (root.has("code") && root.get("code").isJsonPrimitive()) {
                String code = root.get("code").getAsString();
                if (!code.equals("200") && !code.equals("1") && !code.equals("0")) return null;
            }
            JsonElement result = root.get("result");
            if (result == null || !result.isJsonObject() || result.getAsJsonObject().size() == 0) {
                return null;
            }
            return result.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void show(String idiom, JsonObject result) {
        String name = field(result, "name", "word", "text");
        textview1.setText("成语：" + (name.isEmpty() ? idiom : name));
        textview2.setText("拼音：" + orNone(field(result, "pinyin", "spell")));
        textview3.setText("释义：" + orNone(field(result, "basic_explain", "explanation", "content")));
        textview4.setText("详解：" + orNone(field(result, "detail_explain", "detail")));
        textview5.setText("出处：" + orNone(field(result, "derivation", "source", "chuchu")));
        textview6.setText("例句：" + orNone(field(result, "example", "liju")));
        textview7.setText("近义词：" + orNone(field(result, "synonyms", "jyc"))
                + "\n反义词：" + orNone(field(result, "antonyms", "fyc")));
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        linear.setVisibility(View.VISIBLE);
    }

    /** The first of the keys present, as text (arrays joined with "、"); "" when none. */
    static String field(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) continue;
            if (value.isJsonArray()) {
                StringBuilder sb = new StringBuilder();
                for (JsonElement e : value.getAsJsonArray()) {
                    if (e.isJsonNull()) continue;
                    if (sb.length() > 0) sb.append('、');
                    sb.append(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                }
                if (sb.length() > 0) return sb.toString();
            } else {
                String text = value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
                if (!text.isEmpty()) return text;
            }
        }
        return "";
    }

    private static String orNone(String text) {
        return text.isEmpty() ? "暂无" : text;
    }
}
