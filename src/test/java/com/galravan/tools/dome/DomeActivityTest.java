package com.galravan.tools.dome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DomeActivityTest {
    @Test
    public void showsItsTitleAndTheUpArrowCloses() {
        DomeActivity screen = Robolectric.buildActivity(DomeActivity.class).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals("测试窗口", String.valueOf(screen.getSupportActionBar().getTitle()));
        // The navigation (up) button is the toolbar's navigation view.
        android.view.View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                up = toolbar.getChildAt(i);
            }
        }
        up.performClick();
        assertTrue(screen.isFinishing());
    }
}
