package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyToChineseActivityTest {
    private static String convert(MoneyToChineseActivity screen, String amount) {
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(amount);
        screen.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void writesTheAmountInChineseCapitals() {
        MoneyToChineseActivity screen = Robolectric.buildActivity(MoneyToChineseActivity.class).setup().get();
        assertEquals("壹仟肆佰零玖元伍角", convert(screen, "1409.50"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("壹拾万零叁元整", convert(screen, "100003"));
        assertEquals("壹亿零壹元整", convert(screen, "100000001"));
    }

    @Test
    public void refusesAnEmptyAmountAndOneThatIsNotANumber() {
        MoneyToChineseActivity screen = Robolectric.buildActivity(MoneyToChineseActivity.class).setup().get();
        convert(screen, "");
        assertEquals("请输入金额!", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());

        convert(screen, "12,5");
        assertEquals("转换错误：java.lang.RuntimeException: 长度越界或格式错误！", ShadowToast.getTextOfLatestToast());
    }
}
