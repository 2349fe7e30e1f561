package com.galravan.tools.ui.activity;

import android.content.ClipData;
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
import com.galravan.tools.helper.TextEmptyChecker;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拆字: splits each Chinese character of the input into its components, e.g. 好 -> 女 子.
 * The decomposition table is the asset {@link #ASSET}: one character a line, its component
 * sequences after it, separated by tabs, components within a sequence by spaces
 * ("好\t女 子"). Lines starting with # are comments.
 */
public class SplitWordActivity extends AppCompatActivity {

    static final String ASSET = "chaizi.txt";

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

    /** Loaded on first use; null until then. */
    private static Map<String, List<String>> table;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_word);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("拆字");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        textInputLayout.setHint("请输入要拆分的汉字");
        card.setVisibility(View.GONE);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
            if (TextEmptyChecker.isEmpty(textInputEditText)) {
                textInputLayout.setError("请输入汉字");
                textInputLayout.setErrorEnabled(true);
                ToastUtils2.showShort("请输入汉字");
                return;
            }
            Map<String, List<String>> data = loadTable(this);
            if (data == null) {
                ToastUtils2.showShort("拆字数据加载失败");
                return;
            }
            String result = split(data, textInputEditText.getText().toString().trim());
            if (result == null) {
                ToastUtils2.showShort("未找到可拆分的汉字");
                return;
            }
            TransitionManager.beginDelayedTransition(root, new AutoTransition());
            card.setVisibility(View.VISIBLE);
            textView.setText(result);
        });

        copy.setOnClickListener(v -> {
            String result = String.valueOf(textView.getText());
            if (result.isEmpty()) {
                ToastUtils2.showShort("没有可复制的内容");
                return;
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", result));
            ToastUtils2.showShort("已复制到剪贴板");
        });
    }

    /**
     * One line per character found in the table ("好 = 女 子", alternatives joined by " / ");
     * characters that are not in the table are skipped. Null when none was found.
     */
    static String split(Map<String, List<String>> data, String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            String ch = new String(Character.toChars(cp));
            List<String> parts = data.get(ch);
            if (parts == null || parts.isEmpty()) continue;
            if (sb.length() > 0) sb.append('\n');
            sb.append(ch).append(" = ").append(String.join(" / ", parts));
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** Reads the asset table once; null when it cannot be read. */
    static synchronized Map<String, List<String>> loadTable(Context context) {
        if (table != null) return table;
        try (InputStream in = context.getAssets().open(ASSET)) {
            table = parse(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return table;
    }

    static Map<String, List<String>> parse(InputStream in) throws IOException {
        Map<String, List<String>> map = new HashMap<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] cols = line.split("\t");
            if (cols.length < 2) continue;
            List<String> parts = map.get(cols[0].trim());
            if (parts == null) {
                parts = new ArrayList<>();
                map.put(cols[0].trim(), parts);
            }
            for (int k = 1; k < cols.length; k++) {
                String seq = cols[k].trim();
                if (!seq.isEmpty() && !parts.contains(seq)) parts.add(seq);
            }
        }
        return map;
    }
}
