package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QqkjjmActivityTest {
    @Test
    public void opensTheDecodingPageInTheBrowserAndCloses() {
        QqkjjmActivity shortcut = Robolectric.buildActivity(QqkjjmActivity.class).setup().get();
        Intent browser = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.17he.net/kandian.html", browser.getStringExtra("网址"));
        assertEquals("QQ看点解密", browser.getStringExtra("名称"));
        assertTrue(shortcut.isFinishing());
    }
}
