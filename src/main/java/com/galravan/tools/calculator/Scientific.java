package com.galravan.tools.calculator;

/**
 * 科学计算器: basic operations plus powers, roots, factorial, logarithms and trigonometric
 * functions in degrees or radians (the DEG/RAD key switches).
 */
public class Scientific extends CalculatorActivity {

    private static final String[][] KEYS = {
            {"DEG", "sin", "cos", "tan", "C"},
            {"ln", "log", "√", "^", "⌫"},
            {"π", "e", "!", "(", ")"},
            {"7", "8", "9", "÷", "%"},
            {"4", "5", "6", "×", "−"},
            {"1", "2", "3", "+", "Ans"},
            {"0", "00", ".", "x²", "="},
    };

    @Override
    protected String title() {
        return "科学计算器";
    }

    @Override
    protected String[][] keys() {
        return KEYS;
    }
}
