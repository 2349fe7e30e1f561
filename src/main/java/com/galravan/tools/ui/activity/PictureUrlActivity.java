package com.galravan.tools.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 图片取直链: the user picks a picture, it is uploaded to the image host (ImageHostUploader) and
 * the direct link is shown in the chosen format (URL, Markdown, HTML or BBCode) for copying.
 */
public class PictureUrlActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.card1)
    public MaterialCardView card1;
    @BindView(R.id.card3)
    public MaterialCardView card3;
    @BindView(R.id.lj)
    public TextView lj;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;

    private static final int REQUEST_IMAGE = 2201;
    static final String[] FORMATS = {"URL", "Markdown", "HTML", "BBCode"};

    private String link;
    private String format = FORMATS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "图片取直链")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_picture_url);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("图片取直链");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, FORMATS));
        textView.setText(format, false);
        textView.setOnClickListener(v -> textView.showDropDown());
        textView.setOnItemClickListener((parent, view, position, id) -> {
            format = FORMATS[position];
            showLink();
        });

        button1.setOnClickListener(v -> {
            if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "图片取直链")) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_IMAGE);
            } catch (ActivityNotFoundException e) {
                ToastUtils2.showDefault("没有可用的图片选择器");
            }
        });
        button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(link)) return;
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("link", lj.getText()));
                ToastUtils2.showDefault("已复制");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        ImageView image = findViewById(R.id.image);
        Glide.with(this).load(uri).into(image);
        card3.setVisibility(View.GONE);
        link = null;
        DialogUtils.showLoadingDialog(this);
        ImageHostUploader.upload(this, uri, new ImageHostUploader.Callback() {
            @Override
            public void onUploaded(String url) {
                DialogUtils.dismissCurrentDialog();
                link = url;
                showLink();
            }

            @Override
            public void onFailed(String message) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault(message);
            }
        });
    }

    private void showLink() {
        if (TextUtils.isEmpty(link)) return;
        lj.setText(format(link, format));
        card3.setVisibility(View.VISIBLE);
    }

    static String format(String url, String format) {
        switch (format) {
            case "Markdown":
                return "![image](" + url + ")";
            case "HTML":
                return "<img src=\"" + url + "\" alt=\"image\">";
            case "BBCode":
                return "[img]" + url + "[/img]";
            default:
                return url;
        }
    }
}
