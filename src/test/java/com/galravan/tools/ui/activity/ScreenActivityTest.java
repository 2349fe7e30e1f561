package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    private static int colour(ScreenActivity screen) {
        return ((ColorDrawable) screen.findViewById(R.id.screen).getBackground()).getColor();
    }

    private static void tap(ScreenActivity screen) {
        screen.findViewById(R.id.screen).performClick();
    }

    @Test
    public void tapsGoThroughTheColoursAndTheLastOneCloses() {
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        TextView hint = screen.findViewById(R.id.tv_hint);
        assertEquals(Color.RED, colour(screen));
        assertTrue(hint.getText().toString().endsWith("当前: 红色"));
        tap(screen);
        assertEquals("the first tap only hides the hint", View.GONE, hint.getVisibility());
        assertEquals(Color.RED, colour(screen));
        tap(screen);
        assertEquals(Color.GREEN, colour(screen));
        for (int i = 2; i < ScreenActivity.COLORS.length; i++) {
            tap(screen);
        }
        assertEquals(Color.MAGENTA, colour(screen));
        assertFalse(screen.isFinishing());
        tap(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTurnedScreenKeepsTheColour() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        tap(controller.get());
        tap(controller.get());
        tap(controller.get());
        controller.recreate();
        ScreenActivity screen = controller.get();
        assertEquals(Color.BLUE, colour(screen));
        assertTrue(((TextView) screen.findViewById(R.id.tv_hint)).getText().toString().endsWith("当前: 蓝色"));
    }
}
