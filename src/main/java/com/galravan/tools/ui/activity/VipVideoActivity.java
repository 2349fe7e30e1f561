package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP视频解析: takes a video page address and plays it through the chosen parse line
 * (VipParseLines) in the WebView on this screen.
 */
public class VipVideoActivity extends AppCompatActivity {

    private final List<VipParseLines.Line> lines = new ArrayList<>();
    private ArrayAdapter<VipParseLines.Line> lineAdapter;
    private TextView state;
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "VIP视频解析")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_vip_video);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("VIP视频解析");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        TextInputLayout textInputLayout = findViewById(R.id.textInputLayout);
        TextInputEditText textInputEditText = findViewById(R.id.textInputEditText);
        Spinner spinner = findViewById(R.id.spinner);
        MaterialButton play = findViewById(R.id.button1);
        state = findViewById(R.id.state);
        webView = findViewById(R.id.webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        lineAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lines);
        lineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(lineAdapter);
        loadLines();

        play.setOnClickListener(v -> {
            String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString().trim();
            if (!VipParseLines.isVideoUrl(text)) {
                textInputLayout.setError("请输入正确的视频链接");
                textInputLayout.setErrorEnabled(true);
                return;
            }
            textInputLayout.setErrorEnabled(false);
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "VIP视频解析")) {
                return;
            }
            DialogUtils.hideKeyboard(this, textInputEditText);
            if (lines.isEmpty()) {
                state.setText("解析线路尚未加载，正在重试…");
                loadLines();
                return;
            }
            VipParseLines.Line line = lines.get(Math.max(0, spinner.getSelectedItemPosition()));
            state.setText("正在通过“" + line.name + "”播放");
            webView.loadUrl(line.build(text));
        });
    }

    private void loadLines() {
        state.setText("正在加载解析线路…");
        VipParseLines.load(new VipParseLines.Callback() {
            @Override
            public void onLines(List<VipParseLines.Line> loaded) {
                lines.clear();
                lines.addAll(loaded);
                lineAdapter.notifyDataSetChanged();
                state.setText("共" + lines.size() + "条解析线路，若无法播放请换一条");
            }

            @Override
            public void onError(String message) {
                state.setText(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
