/*
 * Screen that takes a link typed by the user, hands it to LanZouParseActivity, and shows the link
 * that screen sends back on a tap-to-copy card. Access is gated twice through VipFunctionManager:
 * once on creation, which closes the screen if refused, and again for login when the button is
 * pressed. The parse screen is started for a result under requestCode. onActivityResult matches on
 * that code before it reveals the card and fills textView from the "url" extra.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.helper.AlerterBuilder;
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.manager.VipFunctionManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

public class LanzouActivity extends AppCompatActivity {
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Request code shared by startActivityForResult and the match in onActivityResult. Both must
     * use the same value, here 11.
     */
    public int requestCode = 11;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result card stays hidden unless the parse screen returns OK with a non-null intent.
        if (this.requestCode == requestCode && resultCode == Activity.RESULT_OK && intent != null) {
            this.card.setVisibility(View.VISIBLE);
            this.textView.setText(intent.getStringExtra("url"));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the gate refuses, the activity finishes before setContentView and binding, so no view
        // field is set and nothing below may run.
        if (!VipFunctionManager.getInstance().requireVipFunction(this, "蓝奏云直链提取")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_lanzou);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        this.toolbar.setTitle(getString(R.string.蓝奏云直链提取));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        this.textInputEditText = (TextInputEditText) findViewById(R.id.textInputEditText);
        this.textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
        this.textView = (AutoCompleteTextView) findViewById(R.id.textView);
        // Clears the error on every edit. beforeTextChanged fires before each change, so an error
        // set by an empty submit disappears as soon as the user types.
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                LanzouActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.fab.setOnClickListener(view -> {
            // Empty input shows an error on the layout and starts nothing.
            if (TextEmptyChecker.isEmpty(this.textInputEditText)) {
                this.textInputLayout.setError(getString(R.string.请输入蓝奏云链接));
                this.textInputLayout.setErrorEnabled(true);
            } else if (VipFunctionManager.getInstance().requireLoginForFunction(this, "蓝奏云直链提取")) {
                Intent intent = new Intent(this, LanZouParseActivity.class);
                // The typed text is passed as the "url" extra, with no check beyond the emptiness
                // test above.
                intent.putExtra("url", this.textInputEditText.getText().toString());
                startActivityForResult(intent, this.requestCode);
            }
        });
        this.copy.setOnClickListener(view2 -> {
            // Copies the text of textView to the system clipboard and shows a success banner in
            // the app's success color. The card holding textView becomes visible only after a
            // result arrives.
            AlerterBuilder.buildAlerter(ClipboardHelper.copyToClipboard(this.textView, "clipboard", (ClipboardManager) view2.getContext().getSystemService("clipboard"), view2), R.string.复制成功, R.string.已成功将内容复制到剪切板).setBackgroundColorInt(getResources().getColor(R.color.success)).show();
        });
    }
}
