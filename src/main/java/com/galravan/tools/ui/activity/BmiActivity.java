/*
 * Computes a BMI from a whole-number weight and a height typed into two text fields, and shows the
 * value with its category in a card. The button's listener checks the input in turn: an empty
 * field, a height starting with '.' and a zero height each end in a toast. A valid input sets
 * intState from 1 to 4, and that value picks the category text from state.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;

public class BmiActivity extends AppCompatActivity {
    @BindView(R.id.button)
    public MaterialButton bottom;
    @BindView(R.id.card)
    public CardView card;
    @BindView(R.id.textInputLayout1)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputLayout2)
    public TextInputLayout textInputLayout2;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Category labels in ascending order; intState - 1 indexes into them.
     */
    private String[] state = {"偏瘦", "正常", "超重", "肥胖"};
    /**
     * Holds 1 to 4 after a successful calculation; 0 only before the first one.
     */
    private int intState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        ButterKnife.bind(this);
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        this.toolbar.setTitle("BMI值");
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        this.bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message;
                if (!textInputLayout.getEditText().getText().toString().isEmpty()
                        && !textInputLayout2.getEditText().getText().toString().isEmpty()) {
                    // A height that starts with '.' is rejected before any parsing takes place.
                    if (textInputLayout2.getEditText().getText().toString().charAt(0) == '.') {
                        ToastUtils2.show("非法字符  请重新输入");
                        return;
                    }
                    // Weight is parsed as an int, so text such as "70.5" throws
                    // NumberFormatException here.
                    int weight = Integer.valueOf(textInputLayout.getEditText().getText().toString());
                    float height = Float.valueOf(textInputLayout2.getEditText().getText().toString());
                    // A zero height skips the calculation and falls through to the "身高不能为0" toast
                    // below.
                    if (height != 0.0F) {
                        // BMI rounded to one decimal place
                        double bmi = Math.round(weight / Math.pow(height, 2.0) * 10.0) / 10.0;
                        String bmiText = new DecimalFormat("#.#").format(bmi);
                        // Each finite BMI lands in exactly one band: below 18.5, 18.5 to under 24,
                        // 24 to under 28, or 28 and above; 22.9 gives intState 2, which is "正常".
                        if (bmi < 18.5) {
                            intState = 1;
                        } else if (bmi >= 18.5 && bmi < 24.0) {
                            intState = 2;
                        } else if (bmi >= 24.0 && bmi < 28.0) {
                            intState = 3;
                        } else if (bmi >= 28.0) {
                            intState = 4;
                        }
                        card.setVisibility(View.VISIBLE);
                        textView.setText(new StringBuilder("你的bmi值为:").append(bmiText)
                                .append("\n你目前属于:")
                                .append(state[intState - 1])
                                .append("范围\n身体状态:偏瘦 - 正常 - 超重 - 肥胖")
                                .toString());
                        return;
                    }
                    message = "身高不能为0";
                } else {
                    message = "请先填写完内容再进行计算bmi值";
                }
                // Reached only for empty fields or a zero height; every other path has already
                // returned.
                ToastUtils2.show(message);
            }
        });
    }
}
