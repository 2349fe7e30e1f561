/*
 * Looks up an IP address typed by the user and shows the server's reply in a card whose text can
 * be copied. onCreate binds the views, styles the system bars and sets up a toolbar whose back
 * arrow calls onBackPressed. Editing the field clears any error shown on it. The floating button
 * either flags an empty field, or shows a loading dialog and sends an asynchronous GET. The
 * response callback closes the dialog, then either puts the failure on the input layout or reveals
 * the card with the raw reply, and the copy card puts that reply on the clipboard.
 */
package com.galravan.tools.ui.activity;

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
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import app.http2.StringCallback;

public class IpSiteActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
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
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_ip_site);
        ButterKnife.bind(this);
        // Pads the content so it sits below the system bars and colours both bars; ImmersionBar's
        // auto dark mode switches the bar icons to dark when the bar colour is light.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();

        toolbar.setTitle(getString(R.string.IP查询地理位置));
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after the setSupportActionBar call above,
        // so these calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        textView = findViewById(R.id.textView);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Any edit clears the error, so a message from an empty submit or a failed request
                // disappears as soon as the user types.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        fab.setOnClickListener(view -> {
            // An empty field sends no request; it only shows the prompt as an error on the layout.
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError(getString(R.string.请输入IP地址));
                textInputLayout.setErrorEnabled(true);
            } else {
                // The dialog opened here is closed first thing in the callback, on success and
                // failure alike.
                DialogUtils.showLoadingDialog(this);
                // The typed text is appended after ip= exactly as entered, with no trimming, and
                // the reply arrives in the callback as one string.
                HttpRequest.build(this, "https://apis.jxcxin.cn/api/ipcty?ip=" + textInputEditText.getText().toString())
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new StringCallback() {
                            @Override
                            public void onString(String string, Exception e) {
                                DialogUtils.dismissCurrentDialog();
                                try {
                                    // On a failed request the error is shown on the input field and
                                    // the card is left untouched; otherwise the returned string is shown.
                                    if (e != null) {
                                        textInputLayout.setError(String.valueOf(e));
                                        textInputLayout.setErrorEnabled(true);
                                        return;
                                    }
                                    // The transition has to begin before the visibility change so
                                    // that the card's appearance is animated rather than instant.
                                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                    card.setVisibility(View.VISIBLE);
                                    // The reply is shown as the raw string, without any parsing.
                                    textView.setText(string);
                                } catch (Exception e1) {
                                }
                            }
                        })
                        .doGet();
            }
        });

        copy.setOnClickListener(view -> {
            // The clipboard service is fetched from the clicked view's context at click time.
            ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the result text to the clipboard and yields the activity to show the alert on
            AlerterBuilder.buildAlerter(ClipboardHelper.copyToClipboard(textView, "clipboard", cmb, view), R.string.复制成功, R.string.已成功将内容复制到剪切板)
                    .setBackgroundColorInt(getResources().getColor(R.color.success))
                    .show();
        });
    }

}
