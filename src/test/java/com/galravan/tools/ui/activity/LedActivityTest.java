package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {
    private static LedActivity typeAndStart(String text) {
        LedActivity screen = Robolectric.buildActivity(LedActivity.class).setup().get();
        screen.textInputEditText.setText(text);
        screen.fab.performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void showsTheTextFullScreenAndClosesOnATap() {
        LedActivity screen = typeAndStart("  欢迎光临  ");
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        ViewGroup content = board.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        TextView shown = (TextView) frame.getChildAt(0);
        assertEquals("欢迎光临", shown.getText().toString());
        assertEquals(Color.RED, shown.getCurrentTextColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());

        frame.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(board.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, screen.getRequestedOrientation());
    }

    @Test
    public void refusesBlankTextAndClearsTheErrorOnTyping() {
        LedActivity screen = typeAndStart("   ");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("请输入要显示的文字", screen.textInputLayout.getError().toString());
        assertEquals("请输入要显示的文字", ShadowToast.getTextOfLatestToast());

        screen.textInputEditText.setText("A");
        assertFalse(screen.textInputLayout.isErrorEnabled());
    }
}
