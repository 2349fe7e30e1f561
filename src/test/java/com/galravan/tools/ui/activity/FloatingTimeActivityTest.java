package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;
import com.galravan.tools.service.FloatingTimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class FloatingTimeActivityTest {
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void showAndHideStartAndStopTheFloatingClock() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        FloatingTimeActivity screen = Robolectric.buildActivity(FloatingTimeActivity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingTimeService.class.getName(), started.getComponent().getClassName());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("秒数框已经出现！可以拖动，自动吸附边缘！"));

        screen.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(FloatingTimeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(texts(screen.getWindow().getDecorView()).contains("秒数框已隐藏！可以再次开启！"));
    }

    @Test
    public void withoutTheOverlayPermissionItAsksForItInsteadOfStarting() {
        ShadowSettings.setCanDrawOverlays(false);
        Application app = RuntimeEnvironment.getApplication();
        FloatingTimeActivity screen = Robolectric.buildActivity(FloatingTimeActivity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
    }
}
