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
public class PrivacyActivityTest {
    @Test
    public void showsTheWholeTextOfPrivacyTxt() throws Exception {
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        String expected;
        try (InputStream in = screen.getAssets().open("privacy.txt")) {
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String shown = ((TextView) screen.findViewById(R.id.content)).getText().toString();
        assertTrue(shown, shown.startsWith("隐私协议"));
        assertEquals(expected, shown);
        assertEquals("隐私协议", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
