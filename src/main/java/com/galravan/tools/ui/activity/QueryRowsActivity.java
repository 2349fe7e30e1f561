package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.R;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.adapter.ExpressAdapter;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * A one-field lookup screen: the typed text is checked, sent with a GET request, and the parsed
 * answer is shown as label/value rows (tapping a row copies its value). Subclasses give the
 * title, the check, the address and the parser; the layout holds toolbar, textInputLayout
 * (with textInputEditText), fab and rv.
 */
public abstract class QueryRowsActivity extends AppCompatActivity {

    protected ViewGroup root;
    protected Toolbar toolbar;
    protected TextInputLayout textInputLayout;
    protected TextInputEditText textInputEditText;
    protected ExtendedFloatingActionButton fab;
    protected RecyclerView rv;

    /** Rows shown; each maps "context" to the label and "time" to the value. */
    private final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();

    /** The screen's title. */
    protected abstract String title();

    /** The layout to show. */
    protected abstract int layoutId();

    /** The VIP key of this tool, or null when it has none. */
    protected String vipKey() {
        return null;
    }

    /** An error text for bad input, or null when the input can be sent. */
    protected abstract String check(String input);

    /** The address to ask for the given input. */
    protected abstract String requestUrl(String input);

    /** Label/value pairs read from the answer; empty or null when it holds no result. */
    protected abstract List<String[]> parse(String input, String response);

    /** Toast text when the answer holds no result. */
    protected String emptyText() {
        return "未查询到结果";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (vipKey() != null && !VipFunctionManager.getInstance().requireVipFunction(this, vipKey())) {
            finish();
            return;
        }
        setContentView(layoutId());
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(title());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        rv.setLayoutManager(new LinearLayoutManager(this));
        ExpressAdapter adapter = new ExpressAdapter(rows);
        adapter.setOnItemClickListener((view, row, position) -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(row.get("time"))));
            ToastUtils2.showShort("复制成功");
        });
        rv.setAdapter(adapter);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        textInputLayout.setEndIconOnClickListener(v -> textInputEditText.setText(DialogUtils.getClipboardText(this)));

        fab.setOnClickListener(v -> {
            String input = String.valueOf(textInputEditText.getText()).trim();
            String error = input.isEmpty() ? "输入不能为空" : check(input);
            if (error != null) {
                textInputLayout.setError(error);
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort(error);
                return;
            }
            if (vipKey() != null && !VipFunctionManager.getInstance().requireLoginForFunction(this, vipKey())) {
                return;
            }
            if (DialogUtils.isVpnActive(this)) {
                ToastUtils2.showShort("请关闭VPN后再试");
                return;
            }
            query(input);
        });
    }

    private void query(String input) {
        DialogUtils.showLoadingDialog(this);
        OkHttpUtils.get().url(requestUrl(input)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showShort("查询失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                DialogUtils.dismissCurrentDialog();
                List<String[]> found;
                try {
                    found = parse(input, response);
                } catch (RuntimeException e) {
                    found = null;
                }
                if (found == null || found.isEmpty()) {
                    ToastUtils2.showShort(emptyText());
                    return;
                }
                TransitionManager.beginDelayedTransition(root, new AutoTransition());
                rows.clear();
                for (String[] pair : found) {
                    HashMap<String, Object> row = new HashMap<>();
                    row.put("context", pair[0]);
                    row.put("time", pair[1]);
                    rows.add(row);
                }
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
