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
 * 抖音/快手去水印: takes a Douyin/Kuaishou share text, sends its link to the parse service and offers
 * the watermark-free video (copy its link, save it, play it) and its cover picture (copy its link,
 * save it). A picture post opens the picture set screen (TujiActivity).
 */
public class DeWatermarkActivity extends AppCompatActivity {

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
    @BindView(R.id.linear2)
    public LinearLayout linear2;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.button3)
    public MaterialButton button3;
    @BindView(R.id.button4)
    public MaterialButton button4;
    @BindView(R.id.web)
    public MaterialCardView web;

    /** Set by the first result of the current parse; a parse that ends without one shows a failure toast. */
    private volatile boolean hasResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_watermark);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("抖音快手去水印");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        linear1.setVisibility(View.GONE);
        linear2.setVisibility(View.GONE);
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
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError("输入不能为空");
                return;
            }
            parse(String.valueOf(textInputEditText.getText()));
        });
    }

    private void parse(String text) {
        hasResult = false;
        Parser parser = new Parser(this, DeWatermark1Activity.PARSE_API);
        parser.setParseListener(new ParseImpl() {
            @Override
            public void onStart(int type) {
                MainThreadUtils.post(() -> DialogUtils.showLoadingDialog(DeWatermarkActivity.this));
            }

            @Override
            public void parseSuccess(String response, String videoUrl, String title, String coverUrl, String musicUrl) {
                if (hasResult) return;
                hasResult = true;
                MainThreadUtils.post(() -> showVideo(videoUrl, title, coverUrl));
            }

            @Override
            public void parseSuccess(String response, String[] imageUrls, String title) {
                if (hasResult) return;
                hasResult = true;
                MainThreadUtils.post(() -> {
                    Intent intent = new Intent(DeWatermarkActivity.this, TujiActivity.class);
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
                        Toast.makeText(DeWatermarkActivity.this, "解析失败，建议重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        parser.parse(text);
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text));
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private static String stamp() {
        return new SimpleDateFormat("HH-mm-ss").format(new Date());
    }

    private void showVideo(String videoUrl, String title, String coverUrl) {
        linear1.setVisibility(View.VISIBLE);
        web.setVisibility(View.VISIBLE);
        Toast.makeText(this, "解析成功", Toast.LENGTH_SHORT).show();
        // Video: copy the link, save the file, or play it in the in-app browser.
        button1.setOnClickListener(v -> copy(videoUrl));
        button2.setOnClickListener(v -> DialogUtils.showDownloadDialog(this, getString(R.string.保存视频),
                getString(R.string.视频保存路径), videoUrl, "/夸父工具箱/短视频去水印/视频/",
                "Video-" + stamp() + ".mp4"));
        web.setOnClickListener(v -> startActivity(new Intent(this, BrowserActivity.class)
                .putExtra("网址", videoUrl)
                .putExtra("名称", TextUtils.isEmpty(title) ? "抖音快手去水印" : title)));
        // Cover: only offered when the service returned one.
        if (TextUtils.isEmpty(coverUrl)) {
            linear2.setVisibility(View.GONE);
            return;
        }
        linear2.setVisibility(View.VISIBLE);
        button3.setOnClickListener(v -> copy(coverUrl));
        button4.setOnClickListener(v -> DialogUtils.showDownloadDialog(this, "保存封面",
                "保存路径：/手机储存/夸父工具箱/短视频去水印/封面/", coverUrl, "/夸父工具箱/短视频去水印/封面/",
                "Cover-" + stamp() + ".jpg"));
    }
}
