package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RelativeActivityTest {
    /** Presses the keypad keys with these labels, in order. */
    private static void press(RelativeActivity screen, String... labels) {
        ViewGroup keypad = screen.findViewById(R.id.linear);
        for (String label : labels) {
            Button found = null;
            for (int r = 0; r < keypad.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keypad.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    View key = row.getChildAt(c);
                    if (key instanceof Button && ((Button) key).getText().toString().equals(label)) {
                        found = (Button) key;
                    }
                }
            }
            found.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static String text(RelativeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void namesTheRelativeOfTheChainTyped() {
        RelativeActivity screen = Robolectric.buildActivity(RelativeActivity.class).setup().get();
        assertEquals("我", text(screen, R.id.textView1));
        press(screen, "父", "兄", "=");
        assertEquals("我的爸爸的哥哥", text(screen, R.id.textView1));
        assertEquals("伯父", text(screen, R.id.textView2));
        press(screen, "回退");
        assertEquals("我的爸爸", text(screen, R.id.textView1));
        assertEquals("", text(screen, R.id.textView2));
        press(screen, "清空");
        assertEquals("我", text(screen, R.id.textView1));
    }

    @Test
    public void keypadRefusesAnEmptyChainAndAChainPastEightSteps() {
        RelativeActivity screen = Robolectric.buildActivity(RelativeActivity.class).setup().get();
        press(screen, "=");
        assertEquals("请先选择亲戚关系", ShadowToast.getTextOfLatestToast());
        press(screen, "回退");
        assertEquals("已经是自己了", ShadowToast.getTextOfLatestToast());
        press(screen, "父", "父", "父", "父", "父", "父", "父", "父", "母");
        assertEquals("关系链太长了，最多8层", ShadowToast.getTextOfLatestToast());
        assertEquals("我的爸爸的爸爸的爸爸的爸爸的爸爸的爸爸的爸爸的爸爸", text(screen, R.id.textView1));
        press(screen, "=");
        assertEquals("关系太远或有误，暂未收录", text(screen, R.id.textView2));
    }

    @Test
    public void simplifiesTheChainBeforeLookingItUp() {
        assertEquals("妈妈", RelativeActivity.calculate(Arrays.asList("f", "w")));
        assertEquals("妈妈", RelativeActivity.calculate(Arrays.asList("m", "h", "w")));
        assertEquals("自己", RelativeActivity.calculate(Arrays.asList("w", "h")));
        assertEquals("爸爸", RelativeActivity.calculate(Arrays.asList("ob", "f")));
        assertEquals("儿媳", RelativeActivity.calculate(Arrays.asList("h", "s", "w")));
        assertEquals("侄子", RelativeActivity.calculate(Arrays.asList("ob", "ob", "s")));
        assertEquals("女儿", RelativeActivity.calculate(Arrays.asList("s", "os")));
    }
}
