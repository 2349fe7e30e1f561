/*
 * Lets the user paste JSON text, reindents it with four spaces per nesting level and shows the
 * result in a card whose text can be copied to the clipboard. ButterKnife fills the view fields in
 * onCreate. The format button then runs a character-by-character pass on a worker thread while a
 * progress dialog tracks the index, and posts the finished string back to the UI thread for
 * display. Nothing is parsed or validated as JSON: the pass only reacts to quotes, brackets,
 * commas, colons, backslashes and whitespace.
 */
package com.galravan.tools.ui.activity;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;
import java.util.Scanner;

public class JsonActivity extends AppCompatActivity {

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_json);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("Json格式化");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> JsonActivity.this.onBackPressed());

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides the empty-input error that the format button sets.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        button1.setOnClickListener(v -> {
            // Empty input only sets an error, and no thread or dialog is started.
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError("请输入Json内容");
                textInputLayout.setErrorEnabled(true);
            } else {
                try {
                    char[] chars = textInputEditText.getText().toString().toCharArray();
                    String newLine = System.lineSeparator();
                    // These one-element arrays let the worker lambda update the values, since a
                    // lambda may only capture effectively final locals.
                    final boolean[] isOpenToken = {false};
                    final String[] tempResult = {""};
                    final ProgressDialog progressDialog =
                            new ProgressDialog(JsonActivity.this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setIndeterminate(false);
                    // The bar's range is the character count and the loop reports each index i, so
                    // the bar reaches at most length minus one before the dialog is dismissed.
                    progressDialog.setMax(chars.length);
                    progressDialog.setMessage("正在格式化中...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    (new Thread(() -> {
                        Looper.prepare();
                        // current indentation width in spaces
                        int fix = 0;
                        // Quote state decides how each character is handled. Outside a string,
                        // brackets, commas and colons add line breaks and spacing, and whitespace
                        // is dropped. Inside a string every character is copied as it is.
                        for (int i = 0; i < chars.length; i++) {
                            char c = chars[i];
                            progressDialog.setProgress(i);
                            // Every quote that reaches this test flips the in-string flag. An
                            // escaped quote inside a string never reaches it, because the
                            // backslash branch below consumes that quote together with its
                            // backslash.
                            if (c == '\"') {
                                tempResult[0] = tempResult[0] + c;
                                isOpenToken[0] = !isOpenToken[0];
                            } else if (!isOpenToken[0]) {
                                switch (c) {
                                    case '{':
                                    case '[':
                                        // An opening bracket raises the indent by four before
                                        // padding. For input {"a":[1,2]} the lines come out as {
                                        // at column zero, then "a": [ at 4 spaces, 1, and 2 at 8
                                        // spaces, ] at 4 and } at none.
                                        tempResult[0] = tempResult[0] + c + newLine + String.format("%" + (fix += 4) + "s", "");
                                        break;
                                    case ',':
                                        // A comma breaks the line at the current depth. At depth
                                        // zero or below, the plain %s pads with nothing.
                                        tempResult[0] = tempResult[0] + c + newLine + String.format((fix > 0 ? "%" + fix + "s" : "%s"), "");
                                        break;
                                    case '}':
                                    case ']':
                                        // The indent is lowered before padding, so a closing
                                        // bracket lines up with the line that opened its level.
                                        tempResult[0] = tempResult[0] + newLine + String.format((fix -= 4) > 0 ? "%" + fix + "s" : "%s", "") + c;
                                        break;
                                    case ':':
                                        tempResult[0] = tempResult[0] + c + " ";
                                        break;
                                    default:
                                        // Outside strings, a backslash is copied together with the
                                        // character after it, if one exists, and the loop skips
                                        // that character.
                                        if (!Character.isWhitespace(c)) {
                                            tempResult[0] = tempResult[0] + c + ((c == '\\' && i + 1 < chars.length) ? ("" + chars[++i]) : "");
                                        }
                                        break;
                                }
                            } else {
                                // Inside strings whitespace is kept. A backslash that is the very
                                // last input character is copied alone.
                                tempResult[0] = tempResult[0] + c + ((c == '\\' && i + 1 < chars.length) ? ("" + chars[++i]) : "");
                            }

                        }

                        // The dialog is dismissed and the views are changed on the UI thread,
                        // after the whole pass has finished.
                        runOnUiThread(() -> {
                            progressDialog.dismiss();
                            StringBuilder finalText = new StringBuilder();
                            try {
                                // With \Z as the delimiter the scanner returns the text as one
                                // token, so the loop normally appends it once.
                                Scanner scanner = new Scanner(tempResult[0]).useDelimiter("\\Z");
                                while (scanner.hasNext()) {
                                    finalText.append(scanner.next());
                                }
                                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                                card.setVisibility(View.VISIBLE);
                                textView.setText(finalText);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    })).start();
                } catch (Exception e) {

                }
            }
        });
        // Copies the shown result through ClipboardHelper and raises a success alert, passing the
        // helper's return value as the alert's first argument.
        button2.setOnClickListener(v -> {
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
