package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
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

import java.util.Objects;

import okhttp3.Call;

/**
 * Online translation: the text typed (or pasted with the end icon) is sent to the translation
 * service with the chosen source and target languages; the translation can be copied or read
 * aloud.
 */
public class TransactionActivity extends AppCompatActivity {

    /** The translation service (POST form; answers JSON whose "by" holds the translation). */
    public static final String TRANSLATE_URL = "https://translate-api-fykz.xiangtatech.com/translation/webs/index";

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    @BindView(R.id.volume)
    public MaterialCardView volume;
    @BindView(R.id.card)
    public MaterialCardView card;

    /** Source labels and their codes, index for index; the target list has no automatic entry. */
    private final String[] froms = {"自动", "简体中文", "英语", "日语", "韩语", "法语", "俄语", "越南语"};
    private final String[] lefts = {"auto", "zh", "en", "jp", "kor", "fra", "ru", "vie"};
    private final String[] tos = {"简体中文", "英语", "日语", "韩语", "法语", "俄语", "越南语"};
    private final String[] rights = {"zh", "en", "jp", "kor", "fra", "ru", "vie"};
    private String left = "auto";
    private String right = "zh";

    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle("在线翻译");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The result box only shows text; it is not typed into.
        textView.setKeyListener(null);
        card.setVisibility(View.GONE);
        button1.setText(froms[0]);
        button2.setText(tos[0]);

        tts = new TextToSpeech(getApplicationContext(), null);

        fab.setOnClickListener(v -> {
            if (TextUtils.isEmpty(textInputEditText.getText())) {
                textInputLayout.setError("输入不能为空");
                return;
            }
            textInputLayout.setError(null);
            translate(String.valueOf(textInputEditText.getText()));
        });
        textInputLayout.setEndIconOnClickListener(v -> {
            String clip = DialogUtils.getClipboardText(this);
            if (TextUtils.isEmpty(clip)) {
                Toast.makeText(this, "剪贴板为空", Toast.LENGTH_SHORT).show();
                return;
            }
            textInputEditText.setText(clip);
            translate(clip);
        });
        volume.setOnClickListener(v -> tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_ADD, null, "translation"));
        copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(textView.getText())));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });

        ListPopupWindow fromPopup = new ListPopupWindow(this);
        fromPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, froms));
        fromPopup.setAnchorView(button1);
        fromPopup.setOnItemClickListener((parent, view, position, id) -> {
            fromPopup.dismiss();
            button1.setText(froms[position]);
            left = lefts[position];
        });
        button1.setOnClickListener(v -> fromPopup.show());

        ListPopupWindow toPopup = new ListPopupWindow(this);
        toPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tos));
        toPopup.setAnchorView(button2);
        toPopup.setOnItemClickListener((parent, view, position, id) -> {
            toPopup.dismiss();
            button2.setText(tos[position]);
            right = rights[position];
        });
        button2.setOnClickListener(v -> toPopup.show());
    }

    private void translate(String content) {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.post()
                .url(TRANSLATE_URL)
                .addParams("appid", "YOUR_APP_ID")
                .addParams("sgid", left)
                .addParams("sbid", left)
                .addParams("egid", right)
                .addParams("ebid", right)
                .addParams("content", content)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        DialogUtils.dismissCurrentDialog();
                        try {
                            JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                            JsonElement by = json.get("by");
                            if (by == null || by.isJsonNull()) {
                                Toast.makeText(TransactionActivity.this, "翻译失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            textView.setText(by.getAsString());
                            card.setVisibility(View.VISIBLE);
                        } catch (RuntimeException e) {
                            Toast.makeText(TransactionActivity.this, "翻译失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DialogUtils.dismissCurrentDialog();
                        Toast.makeText(TransactionActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
