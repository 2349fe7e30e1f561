package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravan.tools.R;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {
    private static int iconOf(TimeActivity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.colorImg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheTimeAndDateAndTheControlsWork() throws Exception {
        TimeActivity screen = Robolectric.buildActivity(TimeActivity.class).setup().get();
        TickerView clock = screen.findViewById(R.id.tickerView);
        for (int i = 0; i < 400 && clock.getText().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(clock.getText(), clock.getText().matches("\\d{2}:\\d{2}:\\d{2}"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()),
                ((TextView) screen.findViewById(R.id.textView)).getText().toString());

        // A tap anywhere hides the controls, a second tap shows them again.
        View controls = screen.findViewById(R.id.layout);
        View screenRoot = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        screenRoot.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        screenRoot.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());

        float size = clock.getTextSize();
        screen.findViewById(R.id.add).performClick();
        assertEquals(size + 10, clock.getTextSize(), 0.01f);
        screen.findViewById(R.id.minus).performClick();
        screen.findViewById(R.id.minus).performClick();
        assertEquals(size - 10, clock.getTextSize(), 0.01f);

        // Light screen at start; the colour button turns it dark and back.
        assertEquals(R.drawable.twotone_brightness_4_24, iconOf(screen));
        screen.findViewById(R.id.color).performClick();
        assertEquals(R.drawable.twotone_brightness_low_24, iconOf(screen));
        screen.findViewById(R.id.color).performClick();
        assertEquals(R.drawable.twotone_brightness_4_24, iconOf(screen));
    }
}
