package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.HttpClientProvider;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.http2.StringCallback;
import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.Request;
import okhttp3.Response;

/**
 * B站封面提取: takes a bilibili video link (b23.tv short links are followed), a BV number or an av
 * number, asks the bilibili video-info API for the video, shows its cover and saves it.
 */
public class BiliBiliActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.button3)
    public MaterialButton button3;

    static final String API = "https://api.bilibili.com/x/web-interface/view";
    private static final Pattern BV = Pattern.compile("(BV[0-9A-Za-z]{10})");
    private static final Pattern AV = Pattern.compile("(?i)\\bav(\\d+)");

    private String coverUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "B站封面提取")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_bili_bili);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("B站封面提取");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        fab.setOnClickListener(v -> {
            String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showError("请输入视频链接或BV号");
                return;
            }
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "B站封面提取")) {
                return;
            }
            DialogUtils.hideKeyboard(this, v);
            extract(text);
        });
        button3.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(coverUrl)) {
                ImagePreviewDialog.save(this, coverUrl, "/夸父工具箱/B站封面/");
            }
        });
    }

    private void showError(String message) {
        textInputLayout.setError(message);
        textInputLayout.setErrorEnabled(true);
    }

    private void extract(String text) {
        textInputLayout.setErrorEnabled(false);
        String query = idQuery(text);
        if (query != null) {
            requestInfo(query);
            return;
        }
        if (text.contains("b23.tv")) {
            // Short links redirect to the video page, whose address carries the BV number.
            DialogUtils.showLoadingDialog(this);
            int start = text.indexOf("http");
            String link = start >= 0 ? text.substring(start).split("\\s")[0]
                    : "https://" + text.substring(text.indexOf("b23.tv")).split("\\s")[0];
            new Thread(() -> {
                String resolved = null;
                try (Response response = HttpClientProvider.getClient().newCall(new Request.Builder().url(link).build()).execute()) {
                    resolved = response.request().url().toString();
                } catch (Exception ignored) {
                }
                String finalResolved = resolved;
                runOnUiThread(() -> {
                    DialogUtils.dismissCurrentDialog();
                    String q = finalResolved == null ? null : idQuery(finalResolved);
                    if (q == null) {
                        showError("无法识别该链接");
                    } else {
                        requestInfo(q);
                    }
                });
            }).start();
            return;
        }
        showError("无法识别该链接，请输入B站视频链接或BV号");
    }

    /** "bvid=BV…" or "aid=…" for the text, or null when it names no video. */
    static String idQuery(String text) {
        Matcher bv = BV.matcher(text);
        if (bv.find()) return "bvid=" + bv.group(1);
        Matcher av = AV.matcher(text);
        if (av.find()) return "aid=" + av.group(1);
        return null;
    }

    /** GET /x/web-interface/view?bvid=… ; answer {"code":0,"data":{"title":…,"pic":…}}. */
    private void requestInfo(String query) {
        DialogUtils.showLoadingDialog(this);
        HttpRequest.build(this, API + "?" + query)
                .addHeaders("User-Agent", "Mozilla/5.0")
                .setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String response, Exception e) {
                        DialogUtils.dismissCurrentDialog();
                        if (e != null || TextUtils.isEmpty(response)) {
                            ToastUtils2.showDefault("获取失败，请检查网络");
                            return;
                        }
                        try {
                            JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                            int code = json.has("code") ? json.get("code").getAsInt() : -1;
                            if (code != 0 || !json.has("data") || !json.get("data").isJsonObject()) {
                                String msg = json.has("message") ? json.get("message").getAsString() : "视频不存在";
                                showError("获取失败：" + msg);
                                return;
                            }
                            JsonObject data = json.getAsJsonObject("data");
                            String pic = data.has("pic") ? data.get("pic").getAsString() : "";
                            if (TextUtils.isEmpty(pic)) {
                                showError("该视频没有封面");
                                return;
                            }
                            coverUrl = pic.startsWith("//") ? "https:" + pic : pic.replace("http://", "https://");
                            if (data.has("title")) toolbar.setSubtitle(data.get("title").getAsString());
                            card.setVisibility(View.VISIBLE);
                            Glide.with(BiliBiliActivity.this).load(coverUrl).into(imageView);
                        } catch (Exception ex) {
                            showError("解析失败");
                        }
                    }
                })
                .doGet();
    }
}
