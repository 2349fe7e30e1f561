package com.galravan.tools.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 体积转换: typing a value in any unit field fills all other units (cubic metres, litres,
 * millilitres, cubic feet/inches, gallons ...).
 */
public class Volume extends AppCompatActivity {

    static final String[] UNITS = {"立方米(m³)", "立方分米(dm³)", "立方厘米(cm³)", "立方毫米(mm³)",
            "升(L)", "分升(dL)", "厘升(cL)", "毫升(mL)", "立方英尺(ft³)", "立方英寸(in³)",
            "美制加仑(gal)", "英制加仑(gal)"};

    /** Size of one unit in cubic metres, in the order of UNITS. */
    static final double[] IN_CUBIC_METRES = {1, 1e-3, 1e-6, 1e-9,
            1e-3, 1e-4, 1e-5, 1e-6, 0.028316846592, 1.6387064e-5,
            0.003785411784, 0.00454609};

    private final TextInputEditText[] fields = new TextInputEditText[UNITS.length];
    /** False while the fields are being filled, so the watchers skip those edits. */
    private boolean userEdit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("体积转换");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        LinearLayout container = findViewById(R.id.container);
        for (int i = 0; i < UNITS.length; i++) {
            TextInputLayout layout = new TextInputLayout(this);
            layout.setHint(UNITS[i]);
            TextInputEditText edit = new TextInputEditText(layout.getContext());
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
            edit.setSingleLine(true);
            layout.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            container.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            fields[i] = edit;
            final int source = i;
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (userEdit) {
                        convertFrom(source);
                    }
                }
            });
        }
    }

    /** Fills every other field from the value in field {@code source}; clears them when it is empty. */
    private void convertFrom(int source) {
        String text = String.valueOf(fields[source].getText()).trim();
        double value;
        boolean empty = text.isEmpty();
        try {
            value = empty ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            // "-" or "." alone: wait for more input
            return;
        }
        userEdit = false;
        try {
            for (int i = 0; i < fields.length; i++) {
                if (i != source) {
                    fields[i].setText(empty ? "" : ExpressionEvaluator.format(convert(value, source, i)));
                }
            }
        } finally {
            userEdit = true;
        }
    }

    /** {@code value} in unit {@code from} expressed in unit {@code to}. */
    static double convert(double value, int from, int to) {
        return value * IN_CUBIC_METRES[from] / IN_CUBIC_METRES[to];
    }
}
