package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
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
public class Utf8ActivityTest {
    private static void press(Utf8Activity screen, String input, int button) {
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String result(Utf8Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void encodesTextAndDecodesItBack() {
        Utf8Activity screen = Robolectric.buildActivity(Utf8Activity.class).setup().get();
        press(screen, "中a b~", R.id.button1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("%E4%B8%ADa%20b~", result(screen));
        press(screen, "%E4%B8%ADa%20b~", R.id.button2);
        assertEquals("中a b~", result(screen));
    }

    @Test
    public void rejectsBadEscapesAndBytesThatAreNotUtf8() {
        Utf8Activity screen = Robolectric.buildActivity(Utf8Activity.class).setup().get();
        for (String bad : new String[] {"%G1", "%E", "%E4%B8"}) {
            ShadowToast.reset();
            press(screen, bad, R.id.button2);
            assertEquals(bad, "解码失败，请输入正确的UTF-8编码", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void decodingReadsBackslashXEscapesAndKeepsPlainCharacters() {
        assertEquals("中!", Utf8Activity.decode("\\xe4\\xB8\\xad%21"));
        String emoji = new String(Character.toChars(0x1F600));
        assertEquals(emoji + "!", Utf8Activity.decode(emoji + "%21"));
    }
}
