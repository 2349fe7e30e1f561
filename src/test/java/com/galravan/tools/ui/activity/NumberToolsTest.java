package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 日期计算器, 进制转换 and 随机数生成. */
@RunWith(RobolectricTestRunner.class)
public class NumberToolsTest {
    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity screen, int layoutId, String text) {
        ((TextInputLayout) screen.findViewById(layoutId)).getEditText().setText(text);
    }

    private static String error(android.app.Activity screen, int layoutId) {
        CharSequence e = ((TextInputLayout) screen.findViewById(layoutId)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void dateCalculatorShowsTheTimeBetweenTwoDates() {
        DateCalculatorActivity screen = Robolectric.buildActivity(DateCalculatorActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editText1)).setText("2020-01-31");
        ((EditText) screen.findViewById(R.id.editText2)).setText("2021/03/01 12:30");
        assertEquals("1 年", shown(screen, R.id.year_show));
        assertEquals("13 个月", shown(screen, R.id.month_show));
        assertEquals("395 天", shown(screen, R.id.day_show));
        assertEquals("9492 小时", shown(screen, R.id.hour_show));
        assertEquals("569550 分钟", shown(screen, R.id.minute_show));
        // the end before the start counts backwards
        ((EditText) screen.findViewById(R.id.editText2)).setText("2019-12-31");
        assertEquals("-1 个月", shown(screen, R.id.month_show));
        assertEquals("-31 天", shown(screen, R.id.day_show));
    }

    @Test
    public void dateCalculatorRefusesADayThatDoesNotExist() {
        DateCalculatorActivity screen = Robolectric.buildActivity(DateCalculatorActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editText1)).setText("2021-02-30");
        assertEquals("请输入正确的日期", shown(screen, R.id.year_show));
        assertEquals("", shown(screen, R.id.day_show));
    }

    @Test
    public void conversionFillsEveryBaseFromTheOneTyped() {
        ConversionActivity screen = Robolectric.buildActivity(ConversionActivity.class).setup().get();
        type(screen, R.id.decimalLayout, "255");
        assertEquals("11111111", shown(screen, R.id.binaryEdit));
        assertEquals("377", shown(screen, R.id.octalEdit));
        assertEquals("FF", shown(screen, R.id.hexEdit));
        assertEquals("73", shown(screen, R.id.customEdit));
        ((EditText) screen.findViewById(R.id.baseEdit)).setText("5");
        assertEquals("2010", shown(screen, R.id.customEdit));
        assertEquals("5进制", ((TextInputLayout) screen.findViewById(R.id.customLayout)).getHint().toString());
        type(screen, R.id.hexLayout, "-0x1f");
        assertEquals("-31", shown(screen, R.id.decimalEdit));
        assertEquals("-111", shown(screen, R.id.customEdit));
    }

    @Test
    public void conversionMarksADigitTheBaseLacksAndAMissingCustomBase() {
        ConversionActivity screen = Robolectric.buildActivity(ConversionActivity.class).setup().get();
        type(screen, R.id.decimalLayout, "9");
        type(screen, R.id.binaryLayout, "102");
        assertEquals("不是有效的2进制数", error(screen, R.id.binaryLayout));
        assertEquals("9", shown(screen, R.id.decimalEdit));
        ((EditText) screen.findViewById(R.id.baseEdit)).setText("40");
        type(screen, R.id.customLayout, "11");
        assertEquals("请先输入2到36之间的进制", error(screen, R.id.customLayout));
        assertEquals("9", shown(screen, R.id.decimalEdit));
    }

    @Test
    public void randomDrawsDistinctNumbersInTheRange() {
        RandomActivity screen = Robolectric.buildActivity(RandomActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        type(screen, R.id.textInputLayout1, "-2");
        type(screen, R.id.textInputLayout2, "2");
        type(screen, R.id.textInputLayout3, "5");
        ((SwitchCompat) screen.findViewById(R.id.repeatSwitch)).setChecked(false);
        screen.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        String[] drawn = shown(screen, R.id.textView).split(" ");
        Arrays.sort(drawn);
        assertEquals("[-1, -2, 0, 1, 2]", Arrays.toString(drawn));
    }

    @Test
    public void randomRefusesMissingNumbersAReversedRangeAndTooManyDistinctOnes() {
        RandomActivity screen = Robolectric.buildActivity(RandomActivity.class).setup().get();
        type(screen, R.id.textInputLayout1, "1");
        type(screen, R.id.textInputLayout2, "x");
        type(screen, R.id.textInputLayout3, "");
        screen.findViewById(R.id.button).performClick();
        assertEquals("请填写最小值、最大值和个数", ShadowToast.getTextOfLatestToast());
        assertEquals("不是有效的整数", error(screen, R.id.textInputLayout2));
        assertEquals("请输入整数", error(screen, R.id.textInputLayout3));
        type(screen, R.id.textInputLayout2, "0");
        type(screen, R.id.textInputLayout3, "1");
        screen.findViewById(R.id.button).performClick();
        assertNull(error(screen, R.id.textInputLayout2));
        assertEquals("最小值不能大于最大值", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.textInputLayout2, "3");
        type(screen, R.id.textInputLayout3, "4");
        ((SwitchCompat) screen.findViewById(R.id.repeatSwitch)).setChecked(false);
        screen.findViewById(R.id.button).performClick();
        assertEquals("不允许重复时，个数不能超过范围内的整数个数", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }
}
