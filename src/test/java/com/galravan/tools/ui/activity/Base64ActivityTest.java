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
public class Base64ActivityTest {
    private static void press(Base64Activity screen, String input, int button) {
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String result(Base64Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void encodesTextAndDecodesItBack() {
        Base64Activity screen = Robolectric.buildActivity(Base64Activity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        press(screen, "你好 abc", R.id.button1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("5L2g5aW9IGFiYw==", result(screen));
        press(screen, "5L2g5aW9IGFiYw==", R.id.button2);
        assertEquals("你好 abc", result(screen));
    }

    @Test
    public void rejectsEmptyInputAndTextThatIsNotBase64() {
        Base64Activity screen = Robolectric.buildActivity(Base64Activity.class).setup().get();
        press(screen, "", R.id.button1);
        assertEquals("请输入内容", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        press(screen, "abc!", R.id.button2);
        assertEquals("解密失败，请输入正确的Base64内容", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        press(screen, "abcde", R.id.button2);
        assertEquals("解密失败，请输入正确的Base64内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void decodingReadsTheUrlSafeAlphabetAndIgnoresLineBreaks() {
        assertEquals("???", Base64Activity.decode("Pz8_"));
        assertEquals("~~~", Base64Activity.decode("fn5-"));
        assertEquals("???", Base64Activity.decode("Pz\n8/"));
    }
}
