package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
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
 * 手机号归属地查询: looks up the province, city and carrier of a mobile number and shows them in a
 * card whose copy button puts the text on the clipboard.
 */
public class PhoneAttributionActivity extends AppCompatActivity {

    /** The number is appended to this address. */
    static final String API_URL = "https://api.oioweb.cn/api/common/teladress?mobile=";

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
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_attribution);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("手机号归属地查询");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The result card appears after the first successful lookup.
        card.setVisibility(View.GONE);
        textView.setKeyListener(null);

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
            String phone = String.valueOf(textInputEditText.getText()).trim();
            if (phone.isEmpty()) {
                textInputLayout.setError("请输入手机号");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入手机号");
                return;
            }
            if (!isMobileNumber(phone)) {
                textInputLayout.setError("请输入正确的11位手机号");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入正确的11位手机号");
                return;
            }
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            query(phone);
        });

        copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(textView.getText())));
            ToastUtils2.showShort("复制成功");
        });
    }

    /** Eleven digits starting with 1. */
    static boolean isMobileNumber(String phone) {
        return phone.matches("1\\d{10}");
    }

    private void query(String phone) {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(API_URL + phone).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("查询失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                String text = format(phone, response);
                if (text == null) {
                    ToastUtils2.showShort("未查询到该号码的归属地");
                    return;
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                textView.setText(text);
                card.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The lines shown for a reply {"code":200,"result":{"prov":..,"city":..,"name":..,
     * "areaCode":..,"postCode":..}}; null when the reply is not such an answer.
     */
    static String format(String phone, String response) {
        try {
            JsonObject rootObject = JsonParser.parseString(response).getAsJsonObject();
            if (rootObject.has("code") && rootObject.get("code").getAsInt() != 200) return null;
            JsonElement resultElement = rootObject.get("result");
            if (resultElement == null || !resultElement.isJsonObject()) return null;
            JsonObject result = resultElement.getAsJsonObject();
            String prov = text(result, "prov");
            String city = text(result, "city");
            if (prov.isEmpty() && city.isEmpty()) return null;
            StringBuilder sb = new StringBuilder();
            sb.append("号码：").append(phone).append('\n');
            sb.append("归属地：").append(prov.equals(city) || city.isEmpty() ? prov : prov + " " + city).append('\n');
            sb.append("运营商：").append(orNone(text(result, "name"))).append('\n');
            sb.append("区号：").append(orNone(text(result, "areaCode"))).append('\n');
            sb.append("邮编：").append(orNone(text(result, "postCode")));
            return sb.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String orNone(String s) {
        return s.isEmpty() ? "未知" : s;
    }
}
