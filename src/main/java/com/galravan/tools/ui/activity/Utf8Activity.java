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

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8转码: turns text into its UTF-8 bytes written as %XX (ASCII letters, digits and -_.~ stay as they are) and turns such %XX text back into characters.
 */
public class Utf8Activity extends AppCompatActivity {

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
        setContentView(R.layout.activity_utf8);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("UTF-8转码");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout.setHint("请输入要编码或解码的内容");
        button1.setText("UTF-8编码");
        button2.setText("UTF-8解码");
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
            ToastUtils2.showShort(encode ? "编码失败" : "解码失败，请输入正确的UTF-8编码");
            return;
        }
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(result);
    }

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** "中a" -> "%E4%B8%ADa": every byte except unreserved ASCII becomes %XX. */
    static String encode(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%').append(HEX[c >> 4]).append(HEX[c & 0xF]);
            }
        }
        return sb.toString();
    }

    /**
     * "%E4%B8%ADa" -> "中a"; also accepts \xE4 escapes. Throws IllegalArgumentException on a bad
     * escape or on bytes that are not valid UTF-8.
     */
    static String decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int hexStart = -1;
            if (c == '%') {
                hexStart = i + 1;
            } else if (c == '\\' && i + 1 < text.length() && (text.charAt(i + 1) == 'x' || text.charAt(i + 1) == 'X')) {
                hexStart = i + 2;
            }
            if (hexStart >= 0) {
                if (hexStart + 2 > text.length()) throw new IllegalArgumentException("bad escape at " + i);
                int hi = Character.digit(text.charAt(hexStart), 16);
                int lo = Character.digit(text.charAt(hexStart + 1), 16);
                if (hi < 0 || lo < 0) throw new IllegalArgumentException("bad escape at " + i);
                out.write((hi << 4) | lo);
                i = hexStart + 2;
            } else {
                int cp = text.codePointAt(i);
                byte[] bytes = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i += Character.charCount(cp);
            }
        }
        byte[] bytes = out.toByteArray();
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(bytes)).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            throw new IllegalArgumentException("not UTF-8", e);
        }
    }

}
