/*
 * Builds a sign-in form with phone and verification code fields under a toolbar. onCreate inflates
 * the layout, binds the views and styles the system bars. It then calls initView before
 * setListener, since both rely on the bound fields. initView sets up the toolbar and the
 * error-clearing watchers. setListener makes the code button check for a phone number before
 * showing a loading dialog.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class KuaiShouActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.phoneInputLayout)
    public TextInputLayout phoneInputLayout;
    @BindView(R.id.phoneInputEditText)
    public TextInputEditText phoneInputEditText;
    @BindView(R.id.verifyCodeInputLayout)
    public TextInputLayout verifyCodeInputLayout;
    @BindView(R.id.verifyCodeInputEditText)
    public TextInputEditText verifyCodeInputEditText;
    @BindView(R.id.verifyCodeBtn)
    public MaterialButton verifyCodeBtn;
    @BindView(R.id.loginBtn)
    public MaterialButton loginBtn;

    /**
     * Toolbar navigation acts as back. Each field's watcher clears only its own layout's error, on
     * the next edit.
     */
    private void initView() {
        toolbar.setTitle("快手一键取关");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> KuaiShouActivity.this.onBackPressed());
        phoneInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                phoneInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verifyCodeInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                verifyCodeInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setListener() {
        verifyCodeBtn.setOnClickListener(v -> {
            // TextUtils.isEmpty is true only for null or zero length, so a phone field holding
            // only spaces passes this check.
            if (TextUtils.isEmpty(phoneInputEditText.getText())) {
                phoneInputLayout.setError("请输入手机号");
                phoneInputLayout.setErrorEnabled(true);
                // Returning here keeps the loading dialog from appearing on empty input.
                return;
            }
            DialogUtils.showLoadingDialog(KuaiShouActivity.this);
        });
        loginBtn.setOnClickListener(v -> {

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuaishou);
        // Binding must come after setContentView so that the annotated ids resolve in the inflated
        // layout.
        ButterKnife.bind(KuaiShouActivity.this);
        ImmersionBar.with(KuaiShouActivity.this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // initView must run after binding, because it dereferences the bound toolbar and inputs.
        initView();
        setListener();
    }
}
