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

/**
 * 迷你英文生成: writes the typed English in small forms — small capitals (ᴍɪɴɪ), superscript
 * (ᵐⁱⁿⁱ) and subscript letters — as the user types; a tap on a result copies it.
 */
public class MiniEnglishActivity extends AppCompatActivity {

    private LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_english);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("迷你英文生成");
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
        ResultRows.addRow(container, "小型大写字母", UnicodeScripts.smallCaps(text));
        ResultRows.addRow(container, "上标字母", UnicodeScripts.superscript(text));
        ResultRows.addRow(container, "上标小写字母", UnicodeScripts.superscript(text.toLowerCase()));
        ResultRows.addRow(container, "下标字母", UnicodeScripts.subscript(text));
    }
}
