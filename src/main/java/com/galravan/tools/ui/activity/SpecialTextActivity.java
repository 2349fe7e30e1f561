package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 特殊文本生成: writes the typed text in special styles (strike-through, underlines, boxed,
 * circled, hearts between letters, full-width, reversed ...) as the user types; a tap on a style
 * copies it.
 */
public class SpecialTextActivity extends AppCompatActivity {

    private LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_text);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("特殊文本生成");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        container = findViewById(R.id.container);
        TextInputEditText input = findViewById(R.id.textInputEditText);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
            }
        });
    }

    private void show(String text) {
        container.removeAllViews();
        if (text.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> e : styles(text).entrySet()) {
            ResultRows.addRow(container, e.getKey(), e.getValue());
        }
    }

    /** Every style's name and the text written in it, in display order. */
    static Map<String, String> styles(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("删除线", combine(text, "\u0336"));
        m.put("下划线", combine(text, "\u0332"));
        m.put("双下划线", combine(text, "\u0333"));
        m.put("上划线", combine(text, "\u0305"));
        m.put("斜线划掉", combine(text, "\u0338"));
        m.put("波浪线", combine(text, "\u0330"));
        m.put("方框", combine(text, "\u20DE"));
        m.put("圆圈", combine(text, "\u20DD"));
        m.put("爱心间隔", join(text, "♥"));
        m.put("星星间隔", join(text, "★"));
        m.put("全角字符", fullWidth(text));
        m.put("文字倒序", new StringBuilder(text).reverse().toString());
        return m;
    }

    /** Puts the combining mark after every character (not after spaces). */
    private static String combine(String text, String mark) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            sb.appendCodePoint(cp);
            if (!Character.isWhitespace(cp)) {
                sb.append(mark);
            }
        });
        return sb.toString();
    }

    private static String join(String text, String separator) {
        StringBuilder sb = new StringBuilder();
        text.codePoints().forEach(cp -> {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.appendCodePoint(cp);
        });
        return sb.toString();
    }

    /** ASCII letters, digits and signs to their full-width forms; a space to the ideographic space. */
    private static String fullWidth(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == ' ') {
                sb.append('\u3000');
            } else if (c > ' ' && c < 127) {
                sb.append((char) (c + 0xFEE0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
