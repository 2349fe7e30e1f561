package com.galravan.tools.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 以图搜图: takes an image address (or a local picture, uploaded first to get one) and opens the
 * chosen reverse image search engine's result page for it in the in-app browser (BrowserActivity,
 * extras 网址/名称).
 */
public class SearchImageActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE = 2301;

    /** Engine name and its search-by-address page; %s is the URL-encoded image address. */
    static final String[][] ENGINES = {
            {"360识图", "https://st.so.com/stu?imgurl=%s"},
            {"搜狗识图", "https://pic.sogou.com/ris?flag=1&query=%s"},
            {"Bing识图", "https://www.bing.com/images/search?view=detailv2&iss=sbi&q=imgurl:%s"},
            {"Google Lens", "https://lens.google.com/uploadbyurl?url=%s"},
            {"Yandex识图", "https://yandex.com/images/search?rpt=imageview&url=%s"},
            {"TinEye", "https://tineye.com/search?url=%s"},
            {"SauceNAO", "https://saucenao.com/search.php?url=%s"},
            {"Ascii2d", "https://ascii2d.net/search/url/%s"},
            {"以图搜番 trace.moe", "https://trace.moe/?url=%s"},
    };

    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "以图搜图")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_search_image);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("以图搜图");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        image = findViewById(R.id.image);
        MaterialButton pick = findViewById(R.id.button1);
        LinearLayout engines = findViewById(R.id.engines);

        pick.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_IMAGE);
            } catch (ActivityNotFoundException e) {
                ToastUtils2.showDefault("没有可用的图片选择器");
            }
        });

        for (String[] engine : ENGINES) {
            MaterialButton button = new MaterialButton(this);
            button.setText(engine[0]);
            button.setOnClickListener(v -> search(engine[0], engine[1]));
            engines.addView(button, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void search(String engineName, String pattern) {
        String imageUrl = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString().trim();
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            textInputLayout.setError("请输入图片链接或选择本地图片");
            textInputLayout.setErrorEnabled(true);
            return;
        }
        textInputLayout.setErrorEnabled(false);
        if (!VipFunctionManager.getInstance().requireLoginForFunction(this, "以图搜图")) {
            return;
        }
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("网址", buildUrl(pattern, imageUrl));
        intent.putExtra("名称", "以图搜图");
        startActivity(intent);
    }

    static String buildUrl(String pattern, String imageUrl) {
        String encoded;
        try {
            encoded = URLEncoder.encode(imageUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = imageUrl;
        }
        return String.format(pattern, encoded);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Glide.with(this).load(data.getData()).into(image);
        DialogUtils.showLoadingDialog(this);
        ImageHostUploader.upload(this, data.getData(), new ImageHostUploader.Callback() {
            @Override
            public void onUploaded(String url) {
                DialogUtils.dismissCurrentDialog();
                textInputEditText.setText(url);
                textInputLayout.setErrorEnabled(false);
                ToastUtils2.showDefault("图片已上传，请选择搜索引擎");
            }

            @Override
            public void onFailed(String message) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault(message);
            }
        });
    }
}
