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
public class MorseCodeActivityTest {
    private static void press(MorseCodeActivity screen, String input, int button) {
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String result(MorseCodeActivity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void encodesTextAndDecodesItBack() {
        MorseCodeActivity screen = Robolectric.buildActivity(MorseCodeActivity.class).setup().get();
        press(screen, "SOS hi", R.id.button1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("... --- ... / .... ..", result(screen));
        press(screen, "... --- ... / .... ..", R.id.button2);
        assertEquals("SOS HI", result(screen));
    }

    @Test
    public void rejectsEmptyInputAndCodeItCannotRead() {
        MorseCodeActivity screen = Robolectric.buildActivity(MorseCodeActivity.class).setup().get();
        press(screen, "", R.id.button2);
        assertEquals("请输入内容", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        for (String bad : new String[] {"hello", "........", " / / "}) {
            ShadowToast.reset();
            press(screen, bad, R.id.button2);
            assertEquals(bad, "解密失败，请输入正确的摩斯电码", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void writesCharactersWithoutACodeAsTheirHexDigits() {
        assertEquals("....-_._..---_-..", MorseCodeActivity.encode("中"));
        assertEquals("中", MorseCodeActivity.decode("....-_._..---_-.."));
        String emoji = new String(Character.toChars(0x1F600));
        assertEquals(emoji, MorseCodeActivity.decode(MorseCodeActivity.encode(emoji)));
    }

    @Test
    public void runsOfSpacesMakeOneWordBreak() {
        assertEquals(".- / -...", MorseCodeActivity.encode("  a   b  "));
    }

    @Test
    public void decodingReadsOtherDotDashAndWordSeparatorSigns() {
        assertEquals("SOS E", MorseCodeActivity.decode("··· ——— ··· | ·"));
    }
}
