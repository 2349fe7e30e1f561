package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvevan.yfoo.videoparser.ParseImpl;
import com.calvevan.yfoo.videoparser.Parser;
import com.galravan.tools.R;
import com.galravan.tools.ui.widget.KWebView;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.MainThreadUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * 抖音快手去水印: takes a Douyin/Kuaishou share text, sends its link to the parse service and shows the
 * watermark-free video in a web view, with buttons to copy its link and to save it. A picture post opens
 * the picture set screen (TujiActivity).
 */
public class DeWatermark1Activity extends AppCompatActivity {

    /** The parse service that receives the share link (GET ?url=...). */
    public static final String PARSE_API = "https://parser.example/api/parse.php";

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
    @BindView(R.id.linear1)
    public LinearLayout linear1;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.webView)
    public KWebView webView;
    @BindView(R.id.web)
    public MaterialCardView web;

    /** Set by the first result of the current parse; a parse that ends without one shows a failure toast. */
    private volatile boolean hasResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_watermark1);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("抖音快手去水印");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        linear1.setVisibility(View.GONE);
        web.setVisibility(View.GONE);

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
        textInputLayout.setEndIconOnClickListener(v -> textInputEditText.setText(DialogUtils.getClipboardText(this)));
        fab.setOnClickListener(v -> {
            String text = String.valueOf(textInputEditText.getText());
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError("输入不能为空");
                return;
            }
            parse(text);
        });
    }

    private void parse(String text) {
        hasResult = false;
        Parser parser = new Parser(this, PARSE_API);
        parser.setParseListener(new ParseImpl() {
            @Override
            public void onStart(int type) {
                MainThreadUtils.post(() -> DialogUtils.showLoadingDialog(DeWatermark1Activity.this));
            }

            @Override
            public void parseSuccess(String response, String videoUrl, String title, String coverUrl, String musicUrl) {
                if (hasResult) return;
                hasResult = true;
                MainThreadUtils.post(() -> showVideo(videoUrl));
            }

            @Override
            public void parseSuccess(String response, String[] imageUrls, String title) {
                if (hasResult) return;
                hasResult = true;
                MainThreadUtils.post(() -> {
                    Intent intent = new Intent(DeWatermark1Activity.this, TujiActivity.class);
                    intent.putExtra("imgs", new ArrayList<>(Arrays.asList(imageUrls)));
                    intent.putExtra("text", title);
                    startActivity(intent);
                });
            }

            @Override
            public void onEnd() {
                MainThreadUtils.post(() -> {
                    DialogUtils.dismissCurrentDialog();
                    if (!hasResult) {
                        Toast.makeText(DeWatermark1Activity.this, "解析失败，建议重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        parser.parse(text);
    }

    private void showVideo(String videoUrl) {
        linear1.setVisibility(View.VISIBLE);
        web.setVisibility(View.VISIBLE);
        webView.loadUrl(videoUrl);
        Toast.makeText(this, "解析成功", Toast.LENGTH_SHORT).show();
        button1.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", videoUrl));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
        button2.setOnClickListener(v -> DialogUtils.showDownloadDialog(this, getString(R.string.保存视频),
                getString(R.string.视频保存路径), videoUrl, "/夸父工具箱/短视频去水印/视频/",
                "Video-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".mp4"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
