package com.galravan.tools.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.ui.widget.FloatWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class FloatingTimeServiceTest {
    @Before
    public void freshWindow() {
        // The window is a process-wide singleton holding the first context it was given.
        FloatWindow.instance = null;
    }

    private static String beijingHour() {
        return String.format("%02d", ZonedDateTime.now(ZoneOffset.ofHours(8)).getHour());
    }

    @Test
    public void showsATickingBeijingClockOverlayUntilStopped() {
        ServiceController<FloatingTimeService> service = Robolectric.buildService(FloatingTimeService.class).create();
        View overlay = FloatWindow.getFloatView(FloatWindow.instance);
        assertTrue(overlay.isAttachedToWindow());
        TextView clock = overlay.findViewById(R.id.condstext);
        String before = beijingHour();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        String first = clock.getText().toString();
        String after = beijingHour();
        assertTrue(first, first.matches("\\d{2}:\\d{2}:\\d{2}:\\d{3}"));
        assertTrue(first, first.startsWith(before) || first.startsWith(after));
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // It keeps refreshing: every tick rewrites the text with the current time.
        clock.setText("");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertTrue(clock.getText().toString().matches("\\d{2}:\\d{2}:\\d{2}:\\d{3}"));

        service.destroy();
        assertFalse(overlay.isAttachedToWindow());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        clock.setText("");
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals("", clock.getText().toString());
    }
}
