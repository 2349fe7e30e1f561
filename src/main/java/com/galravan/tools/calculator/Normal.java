package com.galravan.tools.calculator;

/**
 * 普通计算器: the four basic operations with parentheses and percent.
 */
public class Normal extends CalculatorActivity {

    private static final String[][] KEYS = {
            {"C", "⌫", "%", "÷"},
            {"7", "8", "9", "×"},
            {"4", "5", "6", "−"},
            {"1", "2", "3", "+"},
            {"( )", "0", ".", "="},
    };

    @Override
    protected String title() {
        return "普通计算器";
    }

    @Override
    protected String[][] keys() {
        return KEYS;
    }
}
