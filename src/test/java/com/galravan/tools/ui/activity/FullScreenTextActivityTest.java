package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 手持弹幕: a tap opens the settings; the text set there fills the screen, plain or rainbow. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTextActivityTest {
    @Test
    public void showsTheTextSetInTheSettingsAndAsksForOneWhenEmpty() {
        FullScreenTextActivity screen = Robolectric.buildActivity(FullScreenTextActivity.class, RoutedTitlesTest.open("手持弹幕")).setup().get();
        screen.binding.layoutRoot.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.settings.getRoot().isShown());

        screen.settings.btSubmit.performClick();
        assertEquals("请输入弹幕内容", ShadowToast.getTextOfLatestToast());

        screen.settings.editText.setText("生日快乐");
        screen.settings.radioRainbow.setChecked(true);
        assertEquals(View.GONE, screen.settings.textColorSet.getVisibility());
        screen.settings.seekBar.setProgress(100);
        assertEquals("字体大小：120sp", screen.settings.tvFontSize.getText().toString());
        screen.settings.btSubmit.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.binding.textRainbow.getVisibility());
        assertEquals(View.GONE, screen.binding.textNormal.getVisibility());
        assertEquals("生日快乐", screen.binding.textRainbow.getText().toString());
        assertEquals(120f, screen.binding.textRainbow.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertTrue(!screen.settings.getRoot().isShown());
    }
}
