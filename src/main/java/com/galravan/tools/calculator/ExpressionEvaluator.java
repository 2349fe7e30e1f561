package com.galravan.tools.calculator;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Evaluates calculator expressions as typed on the keypads: + − × ÷ (or + - * /), ^, postfix !
 * and %, parentheses, π and e, and the functions sin cos tan ln log √. A number or ")" directly
 * followed by "(", a constant or a function multiplies ("2π", "3(4+1)"). Trigonometric functions
 * take degrees when {@code degrees} is set. Throws IllegalArgumentException for malformed input.
 */
public final class ExpressionEvaluator {

    /** Function names and the constant e; no name is a prefix of one listed after it. */
    private static final String[] NAMES = {"sin", "cos", "tan", "ln", "log", "sqrt", "e"};

    private final String s;
    private final boolean degrees;
    private int pos;

    private ExpressionEvaluator(String expression, boolean degrees) {
        this.s = expression.replace('×', '*').replace('÷', '/').replace('−', '-')
                .replace(" ", "");
        this.degrees = degrees;
    }

    public static double evaluate(String expression, boolean degrees) {
        ExpressionEvaluator e = new ExpressionEvaluator(expression, degrees);
        if (e.s.isEmpty()) {
            throw new IllegalArgumentException("empty");
        }
        double v = e.parseExpression();
        if (e.pos != e.s.length()) {
            throw new IllegalArgumentException("unexpected '" + e.s.charAt(e.pos) + "'");
        }
        return v;
    }

    /** A result as shown on the display: at most 12 significant digits, no trailing zeros. */
    public static String format(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "错误";
        }
        if (v == 0) {
            return "0";
        }
        BigDecimal d = new BigDecimal(v).round(new MathContext(12)).stripTrailingZeros();
        if (Math.abs(v) >= 1e15 || Math.abs(v) < 1e-9) {
            return d.toString().replace("E+", "E");
        }
        return d.toPlainString();
    }

    private boolean eat(char c) {
        if (pos < s.length() && s.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private double parseExpression() {
        double v = parseTerm();
        while (true) {
            if (eat('+')) {
                v += parseTerm();
            } else if (eat('-')) {
                v -= parseTerm();
            } else {
                return v;
            }
        }
    }

    private double parseTerm() {
        double v = parseFactor();
        while (true) {
            if (eat('*')) {
                v *= parseFactor();
            } else if (eat('/')) {
                v /= parseFactor();
            } else if (startsPrimary()) {
                v *= parseFactor();
            } else {
                return v;
            }
        }
    }

    private boolean startsPrimary() {
        if (pos >= s.length()) {
            return false;
        }
        char c = s.charAt(pos);
        return c == '(' || c == 'π' || c == '√' || Character.isLetter(c) || Character.isDigit(c) || c == '.';
    }

    private double parseFactor() {
        if (eat('-')) {
            return -parseFactor();
        }
        if (eat('+')) {
            return parseFactor();
        }
        double base = parsePostfix();
        if (eat('^')) {
            return Math.pow(base, parseFactor());
        }
        return base;
    }

    private double parsePostfix() {
        double v = parsePrimary();
        while (true) {
            if (eat('!')) {
                v = factorial(v);
            } else if (eat('%')) {
                v /= 100;
            } else {
                return v;
            }
        }
    }

    private double parsePrimary() {
        if (pos >= s.length()) {
            throw new IllegalArgumentException("missing operand");
        }
        char c = s.charAt(pos);
        if (eat('(')) {
            double v = parseExpression();
            eat(')'); // an unclosed "(" is closed at the end
            return v;
        }
        if (Character.isDigit(c) || c == '.') {
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            // exponent part written as E (results of earlier calculations)
            if (pos < s.length() && s.charAt(pos) == 'E') {
                int save = pos++;
                if (pos < s.length() && (s.charAt(pos) == '-' || s.charAt(pos) == '+')) {
                    pos++;
                }
                if (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                    while (pos < s.length() && Character.isDigit(s.charAt(pos))) {
                        pos++;
                    }
                } else {
                    pos = save;
                }
            }
            try {
                return Double.parseDouble(s.substring(start, pos));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("bad number " + s.substring(start, pos));
            }
        }
        if (eat('π')) {
            return Math.PI;
        }
        if (eat('√')) {
            return Math.sqrt(s.startsWith("(", pos) ? parsePrimary() : parseFactor());
        }
        if (Character.isLetter(c)) {
            String name = null;
            for (String known : NAMES) {
                if (s.startsWith(known, pos)) {
                    name = known;
                    break;
                }
            }
            if (name == null) {
                throw new IllegalArgumentException("unknown name at " + pos);
            }
            pos += name.length();
            if (name.equals("e")) {
                return Math.E;
            }
            double arg = s.startsWith("(", pos) ? parsePrimary() : parseFactor();
            switch (name) {
                case "sin":
                    return cleanTrig(Math.sin(toRadians(arg)));
                case "cos":
                    return cleanTrig(Math.cos(toRadians(arg)));
                case "tan": {
                    double r = toRadians(arg);
                    if (Math.abs(cleanTrig(Math.cos(r))) == 0) {
                        return Double.NaN;
                    }
                    return cleanTrig(Math.tan(r));
                }
                case "ln":
                    return Math.log(arg);
                case "log":
                    return Math.log10(arg);
                case "sqrt":
                    return Math.sqrt(arg);
                default:
                    throw new IllegalArgumentException("unknown function " + name);
            }
        }
        throw new IllegalArgumentException("unexpected '" + c + "'");
    }

    private double toRadians(double v) {
        return degrees ? Math.toRadians(v) : v;
    }

    /** Rounds values like sin(180°) = 1.2e-16 to 0. */
    private static double cleanTrig(double v) {
        return Math.abs(v) < 1e-12 ? 0 : v;
    }

    private static double factorial(double v) {
        if (v < 0 || v != Math.floor(v) || v > 170) {
            return Double.NaN;
        }
        double r = 1;
        for (int i = 2; i <= (int) v; i++) {
            r *= i;
        }
        return r;
    }
}
