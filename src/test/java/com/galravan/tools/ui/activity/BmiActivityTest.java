package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BmiActivityTest {
    private static BmiActivity calculate(String weight, String height) {
        BmiActivity screen = Robolectric.buildActivity(BmiActivity.class).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.textInputLayout1)).getEditText().setText(weight);
        ((TextInputLayout) screen.findViewById(R.id.textInputLayout2)).getEditText().setText(height);
        ((Button) screen.findViewById(R.id.button)).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void showsTheBmiAndItsBand() {
        String shown = ((TextView) calculate("70", "1.75").findViewById(R.id.textView)).getText().toString();
        assertTrue(shown, shown.startsWith("你的bmi值为:22.9\n你目前属于:正常范围"));
        // a band's lower bound belongs to it: 24 is 超重
        shown = ((TextView) calculate("96", "2").findViewById(R.id.textView)).getText().toString();
        assertTrue(shown, shown.startsWith("你的bmi值为:24\n你目前属于:超重范围"));
    }

    @Test
    public void rejectsAZeroOrMalformedHeight() {
        calculate("70", "0");
        assertEquals("身高不能为0", ShadowToast.getTextOfLatestToast());
        calculate("70", ".5");
        assertEquals("非法字符  请重新输入", ShadowToast.getTextOfLatestToast());
        calculate("", "1.75");
        assertEquals("请先填写完内容再进行计算bmi值", ShadowToast.getTextOfLatestToast());
    }
}
