/*
 * Fetches the page at a user-entered address with a GET request and shows the raw response text in
 * textView. The request sends the device WebView's default user agent. The fab validates the
 * input, shows the loading dialog and starts the request. The callback closes the dialog, then
 * either reports the error under the input field or animates the text change inside root.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import app.http2.StringCallback;

public class WebCodeActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolBarLayout;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_code);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(getString(R.string.网页获源));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener((View.OnClickListener) view -> onBackPressed());
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        textView = findViewById(R.id.textView);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error on the first edit hides the "enter an address" message once
                // the user types again.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab.setOnClickListener(v -> {
            // The result of TextEmptyChecker alone decides whether a request is sent.
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError(getString(R.string.请输入网址));
                textInputLayout.setErrorEnabled(true);
            } else {
                DialogUtils.showLoadingDialog(WebCodeActivity.this);
                HttpRequest.build(WebCodeActivity.this, textInputEditText.getText().toString())
                        .addHeaders("Charset", "UTF-8")
                        .addHeaders("User-Agent", WebSettings.getDefaultUserAgent(this))
                        .setResponseListener(new StringCallback() {
                            @Override
                            public void onString(String url, Exception error) {
                                DialogUtils.dismissCurrentDialog();
                                // The error is shown only when an error is set and the body is
                                // empty. A non-empty body is displayed even when an error is
                                // present.
                                if (error != null && url.isEmpty()) {
                                    textInputLayout.setError(String.valueOf(error));
                                    textInputLayout.setErrorEnabled(true);
                                    return;
                                }
                                try {
                                    // beginDelayedTransition must be called before setText so that
                                    // the AutoTransition animates the layout change caused by the
                                    // new text inside root.
                                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                    textView.setText(url);
                                } catch (Exception e) {
                                }
                            }
                        })
                        .doGet();
            }
        });
    }
}
