package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LawActivityTest {
    @Test
    public void showsTheWholeTextOfLawTxt() throws Exception {
        LawActivity screen = Robolectric.buildActivity(LawActivity.class).setup().get();
        String expected;
        try (InputStream in = screen.getAssets().open("law.txt")) {
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String shown = ((TextView) screen.findViewById(R.id.content)).getText().toString();
        assertTrue(shown, shown.startsWith("用户协议"));
        assertEquals(expected, shown);
        assertEquals("用户协议", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
