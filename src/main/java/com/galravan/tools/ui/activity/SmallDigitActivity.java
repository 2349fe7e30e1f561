package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 数字转上下标: turns digits, + - = ( ) and the Latin letters that have such forms into
 * superscript (x² style) or subscript (H₂O style) characters.
 */
public class SmallDigitActivity extends AppCompatActivity {

    private TextInputLayout textInputLayout;
    private TextInputEditText textInputEditText;
    private CardView card;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_digit);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("数字转上下标");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        Button button1 = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);
        View copy = findViewById(R.id.copy);

        card.setVisibility(View.GONE);
        button1.setOnClickListener(v -> convert(true));
        button2.setOnClickListener(v -> convert(false));
        copy.setOnClickListener(v -> ResultRows.copy(this, textView.getText()));
    }

    private void convert(boolean superscript) {
        String text = String.valueOf(textInputEditText.getText());
        if (text.isEmpty()) {
            textInputLayout.setError("请输入内容");
            ToastUtils2.showShort("请输入内容");
            return;
        }
        textInputLayout.setError(null);
        card.setVisibility(View.VISIBLE);
        textView.setText(superscript ? UnicodeScripts.superscript(text) : UnicodeScripts.subscript(text));
    }
}
