package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64加解密: encodes the input text (UTF-8) to Base64 and decodes Base64 back to text.
 */
public class Base64Activity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("Base64加解密");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout.setHint("请输入要加密或解密的内容");
        button1.setText("加密");
        button2.setText("解密");
        // The result card stays hidden until a conversion succeeds.
        card.setVisibility(View.GONE);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing clears the empty-input error.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        button1.setOnClickListener(v -> convert(true));
        button2.setOnClickListener(v -> convert(false));

        copy.setOnClickListener(v -> {
            String result = String.valueOf(textView.getText());
            if (result.isEmpty()) {
                ToastUtils2.showShort("没有可复制的内容");
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", result));
            ToastUtils2.showShort("已复制到剪贴板");
        });
    }

    /**
     * Runs the encoding (encode true) or decoding on the input and shows the result in the card.
     * Empty input and input that cannot be decoded only show a message.
     */
    private void convert(boolean encode) {
        if (TextEmptyChecker.isEmpty(textInputEditText)) {
            textInputLayout.setError("请输入内容");
            textInputLayout.setErrorEnabled(true);
            ToastUtils2.showShort("请输入内容");
            return;
        }
        String input = textInputEditText.getText().toString();
        String result;
        try {
            result = encode ? encode(input) : decode(input);
        } catch (IllegalArgumentException e) {
            ToastUtils2.showShort(encode ? "加密失败" : "解密失败，请输入正确的Base64内容");
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(result);
    }

    /** Text as UTF-8 bytes, Base64 without line breaks. */
    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Base64 (standard or URL-safe alphabet, whitespace ignored) back to UTF-8 text. Throws
     * IllegalArgumentException for input that is not Base64.
     */
    static String decode(String text) {
        String clean = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        if (clean.isEmpty() || !clean.matches("[A-Za-z0-9+/]*={0,2}") || clean.replace("=", "").length() % 4 == 1) {
            throw new IllegalArgumentException("not base64: " + text);
        }
        return new String(Base64.decode(clean, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

}
