package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextReplaceActivityTest {
    private static String replace(String text, String find, String with) {
        TextReplaceActivity screen = Robolectric.buildActivity(TextReplaceActivity.class).setup().get();
        ShadowToast.reset();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText1)).setText(text);
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText2)).setText(find);
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText3)).setText(with);
        screen.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        return ((TextView) screen.findViewById(R.id.textview)).getText().toString();
    }

    @Test
    public void replacesEveryLiteralMatch() {
        assertEquals("a-b-c", replace("a.b.c", ".", "-"));
        assertEquals("替换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我爱猫，猫爱我", replace("我爱狗，狗爱我", "狗", "猫"));
    }

    @Test
    public void leavesTheTextAsItIsWhenNothingMatchesAndWrapsEachCharacterForAnEmptySearch() {
        assertEquals("hello", replace("hello", "x", "y"));
        assertEquals("替换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("-a-b-", replace("ab", "", "-"));
    }
}
