package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.math.BigInteger;

/**
 * 进制转换: an integer typed in binary, octal, decimal, hexadecimal or a chosen base (2–36) is
 * shown in all the others at once. Negative numbers keep their sign; any length works.
 */
public class ConversionActivity extends AppCompatActivity {

    private static final int CUSTOM = 4;

    private final TextInputLayout[] layouts = new TextInputLayout[5];
    private final EditText[] fields = new EditText[5];
    private final int[] radixes = {2, 8, 10, 16, 36};
    private EditText baseField;
    /** False while the fields are being filled, so the watchers skip those edits. */
    private boolean userEdit = true;
    private int lastSource = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("进制转换");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        layouts[0] = findViewById(R.id.binaryLayout);
        layouts[1] = findViewById(R.id.octalLayout);
        layouts[2] = findViewById(R.id.decimalLayout);
        layouts[3] = findViewById(R.id.hexLayout);
        layouts[4] = findViewById(R.id.customLayout);
        baseField = findViewById(R.id.baseEdit);
        for (int i = 0; i < fields.length; i++) {
            fields[i] = layouts[i].getEditText();
            final int source = i;
            fields[i].addTextChangedListener(watcher(() -> {
                lastSource = source;
                convertFrom(source);
            }));
        }
        baseField.addTextChangedListener(watcher(() -> {
            Integer base = customBase();
            layouts[CUSTOM].setHint(base == null ? "自定义进制" : base + "进制");
            // keep the value: refill the custom field from the last field typed in (decimal if it was the custom one)
            convertFrom(lastSource == CUSTOM ? 2 : lastSource);
        }));
        layouts[CUSTOM].setHint(customBase() + "进制");
    }

    private TextWatcher watcher(Runnable onEdit) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (userEdit) {
                    onEdit.run();
                }
            }
        };
    }

    /** The base of the custom field (2–36), or null if the base field holds no such number. */
    private Integer customBase() {
        try {
            int b = Integer.parseInt(String.valueOf(baseField.getText()).trim());
            return b >= 2 && b <= 36 ? b : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void convertFrom(int source) {
        Integer base = customBase();
        radixes[CUSTOM] = base == null ? 36 : base;
        String text = String.valueOf(fields[source].getText()).trim();
        for (TextInputLayout l : layouts) {
            l.setError(null);
        }
        if (source == CUSTOM && base == null) {
            layouts[CUSTOM].setError("请先输入2到36之间的进制");
            return;
        }
        BigInteger value = null;
        if (!text.isEmpty()) {
            value = parse(text, radixes[source]);
            if (value == null) {
                layouts[source].setError("不是有效的" + radixes[source] + "进制数");
                return;
            }
        }
        userEdit = false;
        try {
            for (int i = 0; i < fields.length; i++) {
                if (i == source) {
                    continue;
                }
                if (value == null || (i == CUSTOM && base == null)) {
                    fields[i].setText("");
                } else {
                    fields[i].setText(format(value, radixes[i]));
                }
            }
        } finally {
            userEdit = true;
        }
    }

    /** The integer written in {@code radix} (an optional sign, no prefix), or null. */
    static BigInteger parse(String text, int radix) {
        String t = text.replace(" ", "").replace("_", "");
        // the 0x prefix may follow a sign: -0x1F
        int signs = t.startsWith("-") || t.startsWith("+") ? 1 : 0;
        if (radix == 16 && (t.startsWith("0x", signs) || t.startsWith("0X", signs))) {
            t = t.substring(0, signs) + t.substring(signs + 2);
        }
        try {
            return new BigInteger(t, radix);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Written in {@code radix}, letters upper case. */
    static String format(BigInteger value, int radix) {
        return value.toString(radix).toUpperCase();
    }
}
