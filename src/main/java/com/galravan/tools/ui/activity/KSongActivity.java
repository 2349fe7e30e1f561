/*
 * Takes a song share link, sends it to a remote parsing service and shows the returned play link
 * in a card with a copy button. A loading dialog covers the request. The string callback dismisses
 * the dialog and decodes the JSON answer into a map. It then either shows the playurl value or
 * hides the card and shows a failure toast. The copy card copies whatever the text view holds and
 * raises a success alert.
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
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.baseokhttp.HttpRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.http2.StringCallback;

public class KSongActivity extends AppCompatActivity {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_song);
        // Binding follows setContentView so that the layout's views exist. The findViewById calls
        // below assign the same ids again.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(getString(R.string.全名K歌音乐解析));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> KSongActivity.this.onBackPressed());

        textInputEditText = (TextInputEditText) findViewById(R.id.textInputEditText);
        textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
        textView = (AutoCompleteTextView) findViewById(R.id.textView);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing the link hides the empty-input error that the fab sets.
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
            // Empty input only sets an error and sends no request.
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError(getString(R.string.请输入分享链接));
                textInputLayout.setErrorEnabled(true);
            } else {
                // The loading dialog stays up until the callback runs.
                DialogUtils.showLoadingDialog(KSongActivity.this);
                // The input text is encoded and appended to the query.
                HttpRequest
                        .build(
                                KSongActivity.this,
                                "https://apis.jxcxin.cn/api/kge?url=" + Uri.encode(textInputEditText.getText().toString())
                        )
                        .addHeaders("Charset", "UTF-8")
                        .setResponseListener(new StringCallback() {
                            // The exception argument is never read; only result decides the
                            // outcome.
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onString(String result, Exception e) {
                                // Dismissing first closes the dialog on every path through this
                                // callback.
                                DialogUtils.dismissCurrentDialog();
                                // Any parse or cast failure hides the card and reports a failed
                                // parse.
                                try {
                                    Gson gson = new Gson();
                                    // The anonymous TypeToken subclass keeps the generic map type,
                                    // which Gson needs in order to decode into HashMap<String,
                                    // Object>.
                                    Type type = new TypeToken<HashMap<String, Object>>() {
                                    }.getType();
                                    // Gson returns null for a null or empty result, so a response
                                    // with no body falls into the failure branch below.
                                    HashMap<String, Object> map = gson.fromJson(result, type);
                                    // An answer without a play link (the service's error answer) is a failed parse.
                                    if (map == null || !(map.get("playurl") instanceof String)) {
                                        // Hiding the card also removes any link left over from an
                                        // earlier successful parse.
                                        card.setVisibility(View.GONE);
                                        ToastUtils2.showDefault("解析失败，请检查分享链接");
                                        return;
                                    }
                                    // The transition animates the card appearing before the link
                                    // is set.
                                    TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                    card.setVisibility(View.VISIBLE);
                                    // The instanceof check above guarantees that this cast holds.
                                    textView.setText((CharSequence) map.get("playurl"));
                                } catch (Exception ignored) {
                                    card.setVisibility(View.GONE);
                                    ToastUtils2.showDefault("解析失败，请检查分享链接");
                                }
                            }
                        })
                        .doGet();
            }
        });
        // Copies the shown link through ClipboardHelper and passes the helper's return value to
        // the success alert.
        copy.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) v.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            AlerterBuilder.buildAlerter(
                    ClipboardHelper.copyToClipboard(
                            textView,
                            Context.CLIPBOARD_SERVICE,
                            clipboardManager,
                            v
                    ),
                    R.string.复制成功,
                    R.string.已成功将内容复制到剪切板)
                    .setBackgroundColorInt(getResources().getColor(R.color.success))
                    .show();
        });

    }
}
