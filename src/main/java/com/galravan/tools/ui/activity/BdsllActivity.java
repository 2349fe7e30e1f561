/*
 * Lets the user enter a domain and look up its Baidu index count through a public web API, then
 * shows the returned text in a card that can be copied. onCreate binds the views, sets up the
 * toolbar and system bar colors, and wires three listeners. Typing clears any input error. The
 * button checks the input, shows a loading dialog, and sends a GET request. The request's callback
 * closes the dialog and either reveals the card with the "data" string or hides it and shows a
 * failure toast. The copy card copies the text view's contents to the clipboard and shows a
 * success alert.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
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
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.HashMap;
import java.util.Objects;

import app.http2.StringCallback;

public class BdsllActivity extends AppCompatActivity {
    /**
     * These fields are public because BdsllActivity_ViewBinding assigns them directly from outside
     * this class.
     */
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.fab) public ExtendedFloatingActionButton fab;
    @BindView(R.id.textView) public AutoCompleteTextView textView;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.copy) public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdsll);
        // Must come after setContentView, because the binding searches the window's decor view and
        // its required lookups fail without a layout.
        ButterKnife.bind(this);
        com.gyf.immersionbar.ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("百度收录量查询");
        setSupportActionBar(toolbar);
        // The action bar can't be null here, since setSupportActionBar has just installed the
        // toolbar. The next line relies on the same fact.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> this.onBackPressed());
        // These lookups repeat ones ButterKnife.bind already made with the same ids, so they end
        // up holding the same view objects.
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        textView = findViewById(R.id.textView);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so an error shown after an empty submit goes away as
                // soon as the user starts typing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { }
        });
        fab.setOnClickListener(view -> {
           // Empty input only marks the field with an error. No request is sent and no dialog is
           // shown.
           if (TextEmptyChecker.isEmpty(textInputEditText)) {
               textInputLayout.setError("请输入域名");
               textInputLayout.setErrorEnabled(true);
           } else {
               DialogUtils.showLoadingDialog(this);
               // Uri.encode percent-escapes the domain so spaces or '&' can't break the query
               // string. For example, "a b.com" is sent as "a%20b.com".
               HttpRequest.build(this, "https://apis.jxcxin.cn/api/baidu?domain=" + Uri.encode(textInputEditText.getText().toString()))
                       .addHeaders("Charset", "UTF-8")
                       .setResponseListener(new StringCallback() {
                           @SuppressLint("SetTextI18n")
                           @Override
                           public void onString(String string, Exception exception) {
                               // Closing the dialog before any parsing means it closes on every
                               // outcome, including a failed request or a parse exception.
                               DialogUtils.dismissCurrentDialog();
                               try {
                                   // A failed request, invalid JSON, or a missing or non-string
                                   // "data" hides the card and reports a failed query. Gson reads
                                   // JSON numbers as Double, so a numeric "data" is not a string.
                                   HashMap<String,Object> hashMap = new Gson().fromJson(string, new TypeToken<HashMap<String, Object>>() {}.getType());
                                   if (hashMap == null || !(hashMap.get("data") instanceof String)) {
                                       card.setVisibility(View.GONE);
                                       ToastUtils2.showDefault("查询失败，请检查域名");
                                       return;
                                   }
                                   // Starting the delayed transition before the visibility change
                                   // lets the card appear with an animation instead of popping in.
                                   TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                   card.setVisibility(View.VISIBLE);
                                   // The instanceof check above guarantees "data" is a String
                                   // here, so this cast can't fail.
                                   textView.setText((CharSequence) hashMap.get("data"));
                               } catch (Exception ignored) {
                                   card.setVisibility(View.GONE);
                                   ToastUtils2.showDefault("查询失败，请检查域名");
                               }
                           }
                       })
                       .doGet();
           }
        });
        copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The success alert is always shown and colored with the success color, using whatever
            // ClipboardHelper.copyToClipboard returns as its first argument.
            AlerterBuilder.buildAlerter(ClipboardHelper.copyToClipboard(textView, "clipboard", clipboard, view), R.string.复制成功, R.string.已成功将内容复制到剪切板).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
        });
    }
}
