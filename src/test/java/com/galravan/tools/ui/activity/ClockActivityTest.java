package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.galravan.tools.R;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The clock screen (时间屏幕's member key): the time and date, ticking every second; a tap swaps black and white. */
@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    @Test
    public void showsTheTimeAndDateAndATapTurnsItWhite() throws Exception {
        SearchScreens.openHome();
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
        ClockActivity screen = controller.get();
        TickerView time = screen.findViewById(R.id.tickerView);
        TextView date = screen.findViewById(R.id.textView);
        assertTrue(SearchScreens.waitUntil(() -> date.getText().length() > 0));
        assertTrue(time.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), date.getText().toString());

        screen.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0xFFFFFFFF, ((ColorDrawable) screen.findViewById(R.id.root).getBackground()).getColor());
        assertEquals(0xFF000000, date.getCurrentTextColor());

        // Leaving the screen stops its clock.
        controller.pause().stop().destroy();
        date.setText("");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", date.getText().toString());
    }
}
