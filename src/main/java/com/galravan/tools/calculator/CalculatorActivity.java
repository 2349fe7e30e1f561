package com.galravan.tools.calculator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A keypad calculator: keys append to the expression line, the line below shows the live result,
 * "=" replaces the expression by its value. Subclasses give the title and the keys.
 */
abstract class CalculatorActivity extends AppCompatActivity {

    protected TextView expressionView;
    protected TextView resultView;
    protected boolean degrees = true;
    private String lastAnswer = "";

    protected abstract String title();

    /** The keys, row by row; every row has the same number of keys. */
    protected abstract String[][] keys();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        expressionView = findViewById(R.id.expression);
        resultView = findViewById(R.id.result);
        GridLayout keypad = findViewById(R.id.keypad);

        String[][] rows = keys();
        keypad.setRowCount(rows.length);
        keypad.setColumnCount(rows[0].length);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                String key = rows[r][c];
                Button button = new Button(this);
                button.setText(key);
                button.setAllCaps(false);
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(v -> onKey(key, (Button) v));
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                        GridLayout.spec(r, 1f), GridLayout.spec(c, 1f));
                lp.width = 0;
                lp.height = 0;
                keypad.addView(button, lp);
            }
        }
    }

    /** Handles one key; exposed for the keys the subclasses add. */
    protected void onKey(String key, Button button) {
        String expr = expressionView.getText().toString();
        switch (key) {
            case "C":
                expr = "";
                break;
            case "⌫":
                if (!expr.isEmpty()) {
                    expr = expr.endsWith("sin(") || expr.endsWith("cos(") || expr.endsWith("tan(")
                            || expr.endsWith("log(") ? expr.substring(0, expr.length() - 4)
                            : expr.endsWith("ln(") ? expr.substring(0, expr.length() - 3)
                            : expr.endsWith("√(") ? expr.substring(0, expr.length() - 2)
                            : expr.substring(0, expr.length() - 1);
                }
                break;
            case "=":
                if (expr.isEmpty()) {
                    return;
                }
                try {
                    String value = ExpressionEvaluator.format(ExpressionEvaluator.evaluate(expr, degrees));
                    if ("错误".equals(value)) {
                        ToastUtils2.showShort("无法计算");
                        return;
                    }
                    lastAnswer = value;
                    expressionView.setText(value);
                    resultView.setText("");
                } catch (RuntimeException e) {
                    ToastUtils2.showShort("表达式有误");
                }
                return;
            case "( )":
                expr += needsClose(expr) ? ")" : "(";
                break;
            case "DEG":
            case "RAD":
                degrees = !degrees;
                button.setText(degrees ? "DEG" : "RAD");
                updatePreview(expr);
                return;
            case "sin":
            case "cos":
            case "tan":
            case "ln":
            case "log":
            case "√":
                expr += key + "(";
                break;
            case "x²":
                expr += "^2";
                break;
            case "Ans":
                if (TextUtils.isEmpty(lastAnswer)) {
                    return;
                }
                expr += lastAnswer;
                break;
            default:
                expr += key;
                break;
        }
        expressionView.setText(expr);
        updatePreview(expr);
    }

    /** True when an open "(" is waiting and the expression ends with an operand. */
    private static boolean needsClose(String expr) {
        int open = 0;
        for (char ch : expr.toCharArray()) {
            if (ch == '(') {
                open++;
            } else if (ch == ')') {
                open--;
            }
        }
        if (open <= 0 || expr.isEmpty()) {
            return false;
        }
        char last = expr.charAt(expr.length() - 1);
        return Character.isDigit(last) || last == ')' || last == '!' || last == '%' || last == 'π' || last == 'e';
    }

    private void updatePreview(String expr) {
        if (expr.isEmpty()) {
            resultView.setText("");
            return;
        }
        try {
            resultView.setText("= " + ExpressionEvaluator.format(ExpressionEvaluator.evaluate(expr, degrees)));
        } catch (RuntimeException e) {
            resultView.setText("");
        }
    }
}
