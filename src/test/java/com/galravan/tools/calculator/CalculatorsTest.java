package com.galravan.tools.calculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /** Presses the keypad keys one after the other. */
    private static void press(CalculatorActivity screen, String... keys) {
        ViewGroup keypad = screen.findViewById(R.id.keypad);
        for (String key : keys) {
            Button found = null;
            for (int i = 0; i < keypad.getChildCount() && found == null; i++) {
                Button b = (Button) keypad.getChildAt(i);
                if (b.getText().toString().equals(key)) {
                    found = b;
                }
            }
            if (found == null) {
                throw new AssertionError("no key " + key);
            }
            found.performClick();
        }
    }

    private static String shown(CalculatorActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void normalKeysBuildTheExpressionAndEqualsReplacesItByTheValue() {
        Normal screen = Robolectric.buildActivity(Normal.class).setup().get();
        press(screen, "1", "2", "+", "3", "×", "( )", "4", "−", "1", "( )");
        assertEquals("12+3×(4−1)", shown(screen, R.id.expression));
        assertEquals("= 21", shown(screen, R.id.result));
        press(screen, "=");
        assertEquals("21", shown(screen, R.id.expression));
        press(screen, "÷", "8", "%", "=");
        assertEquals("262.5", shown(screen, R.id.expression));
    }

    @Test
    public void divisionByZeroAndAnUnfinishedExpressionAreRefused() {
        Normal screen = Robolectric.buildActivity(Normal.class).setup().get();
        press(screen, "7", "÷", "0", "=");
        assertEquals("无法计算", ShadowToast.getTextOfLatestToast());
        assertEquals("7÷0", shown(screen, R.id.expression));
        press(screen, "C", "5", "+", "=");
        assertEquals("表达式有误", ShadowToast.getTextOfLatestToast());
        assertEquals("5+", shown(screen, R.id.expression));
        press(screen, "⌫", "=");
        assertEquals("5", shown(screen, R.id.expression));
    }

    @Test
    public void scientificTakesDegreesOrRadiansAndReusesTheLastAnswer() {
        Scientific screen = Robolectric.buildActivity(Scientific.class).setup().get();
        press(screen, "sin", "3", "0", ")", "=");
        assertEquals("0.5", shown(screen, R.id.expression));
        press(screen, "C", "2", "^", "1", "0", "+", "5", "!", "=");
        assertEquals("1144", shown(screen, R.id.expression));
        press(screen, "C", "DEG", "cos", "π", ")");
        assertEquals("= -1", shown(screen, R.id.result));
        press(screen, "C", "√", "Ans", "=");
        assertEquals("33.8230690506", shown(screen, R.id.expression));
        press(screen, "C", "ln", "0", "=");
        assertEquals("无法计算", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPowerAfterAFunctionsBracketRaisesTheFunctionsValue() {
        Scientific screen = Robolectric.buildActivity(Scientific.class).setup().get();
        press(screen, "sin", "3", "0", ")", "x²", "=");
        assertEquals("0.25", shown(screen, R.id.expression));
    }

    @Test
    public void backspaceAfterRootRemovesTheWholeRootSign() {
        Scientific screen = Robolectric.buildActivity(Scientific.class).setup().get();
        press(screen, "√", "⌫", "9", "=");
        assertEquals("9", shown(screen, R.id.expression));
    }

    @Test
    public void volumeTypedInOneUnitIsShownInAllOthers() {
        Volume screen = Robolectric.buildActivity(Volume.class).setup().get();
        LinearLayout units = screen.findViewById(R.id.container);
        assertEquals(12, units.getChildCount());
        TextView cubicMetres = field(units, 0);
        cubicMetres.setText("2");
        assertEquals("2000", field(units, 4).getText().toString());
        assertEquals("2000000", field(units, 7).getText().toString());
        assertEquals("70.629333443", field(units, 8).getText().toString());
        field(units, 10).setText("1");
        assertEquals("3.785411784", field(units, 4).getText().toString());
        assertEquals("0.003785411784", cubicMetres.getText().toString());
    }

    @Test
    public void volumeWaitsOnAHalfTypedNumberAndClearsWithAnEmptyField() {
        Volume screen = Robolectric.buildActivity(Volume.class).setup().get();
        LinearLayout units = screen.findViewById(R.id.container);
        field(units, 4).setText("1.5");
        assertEquals("1500", field(units, 7).getText().toString());
        field(units, 4).setText("-");
        assertEquals("1500", field(units, 7).getText().toString());
        field(units, 4).setText("");
        assertEquals("", field(units, 7).getText().toString());
        assertEquals("", field(units, 0).getText().toString());
    }

    private static TextView field(LinearLayout units, int i) {
        return ((TextInputLayout) units.getChildAt(i)).getEditText();
    }
}
