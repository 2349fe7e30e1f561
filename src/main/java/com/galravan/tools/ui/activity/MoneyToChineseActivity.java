/*
 * Converts a typed money amount into its Chinese written form and lets the user copy the result.
 * Views are bound by ButterKnife in onCreate. The fab either flags empty input on the input layout
 * or reveals the result card and fills textView with ChineseAmountUtils.toChineseAmount; any later
 * edit clears that error again. The copy card puts textView's content on the clipboard and shows a
 * success alert.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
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
import com.galravan.tools.helper.AlerterBuilder;
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.ChineseAmountUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

public class MoneyToChineseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_to_chinese);
        // Fills the @BindView fields, so it must run after setContentView when the views exist.
        // The findViewById calls below then fetch three of the same views again by the same ids.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle("金额数字大写");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        textView = findViewById(R.id.textView);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the text hides the empty-input error, so the error disappears as
                // soon as the user starts typing.
                textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        fab.setOnClickListener(view -> {
            // Empty input sets the error text and turns on the error display, and nothing is
            // converted.
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError("请输入金额!");
                textInputLayout.setErrorEnabled(true);
            } else {
                try {
                    // The card is made visible before the conversion runs. If toChineseAmount
                    // throws, the card stays visible with its earlier text, and the exception is
                    // only printed and shown in a toast.
                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                    card.setVisibility(View.VISIBLE);
                    textView.setText(ChineseAmountUtils.toChineseAmount(textInputEditText.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showDefault("转换错误："+e);

                }

            }
        });

        copy.setOnClickListener(v -> {
            // The result of ClipboardHelper.copyToClipboard is passed straight to
            // AlerterBuilder.buildAlerter together with the title and message resources. The built
            // alert is then shown with the success colour.
            ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            AlerterBuilder.buildAlerter(
                    ClipboardHelper.copyToClipboard(textView, "clipboard", clipboardManager, v),
                    R.string.复制成功,
                    R.string.已成功将内容复制到剪切板
            )
                    .setBackgroundColorInt(getResources().getColor(R.color.success))
                    .show();
        });
    }
}
