package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 查看设备信息2: the device's brand, model, system, screen and memory. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    private static String shown(DeviceInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDevicesOwnFigures() {
        Application app = RuntimeEnvironment.getApplication();
        ToolLauncher.openTool(app, "查看设备信息2");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), opened.getComponent().getClassName());
        DeviceInfoActivity screen = Robolectric.buildActivity(DeviceInfoActivity.class, opened).setup().get();

        assertEquals(Build.BRAND, shown(screen, R.id.brand));
        assertEquals(Build.MODEL, shown(screen, R.id.model));
        assertEquals(Build.MANUFACTURER, shown(screen, R.id.manufacturer));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), shown(screen, R.id.api));
        assertEquals(Build.VERSION.RELEASE, shown(screen, R.id.version));
        int w = screen.getResources().getDisplayMetrics().widthPixels;
        int h = screen.getResources().getDisplayMetrics().heightPixels;
        assertEquals(w + " * " + h, shown(screen, R.id.screen));
        assertFalse(shown(screen, R.id.ram).isEmpty());
        assertFalse(shown(screen, R.id.rom).isEmpty());
    }
}
