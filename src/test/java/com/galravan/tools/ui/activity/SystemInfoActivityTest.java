package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-xhdpi")
public class SystemInfoActivityTest {
    private static String report() {
        SystemInfoActivity screen = Robolectric.buildActivity(SystemInfoActivity.class).setup().get();
        return ((TextView) screen.findViewById(R.id.info)).getText().toString();
    }

    private static void memory(long total, long available) {
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf(am).setMemoryInfo(info);
    }

    @Test
    public void reportsTheDeviceScreenAndMemory() {
        ShadowBuild.setModel("Phone X1");
        ShadowBuild.setManufacturer("Galravan");
        memory(4_000_000_000L, 1_000_000_000L);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        String shown = report();
        assertTrue(shown, shown.startsWith("1. 设备名:\n\t\t"));
        assertTrue(shown, shown.contains("2. 设备宽度:\n\t\t800\n\n"));
        assertTrue(shown, shown.contains("5. RAM 信息:\n\t\t已用 3.00 GB / 共 4.00 GB\n\n"));
        assertTrue(shown, shown.contains("7. SD卡 信息:\n\t\t无\n\n"));
        assertTrue(shown, shown.contains("12. 手机型号:\n\t\tPhone X1\n\n"));
        assertTrue(shown, shown.contains("13. 生产厂商:\n\t\tGalravan\n\n"));
    }

    @Test
    public void aMountedSdCardIsReportedWithItsUsage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 500_000, 500_000);
        String shown = report();
        assertTrue(shown, shown.contains("4. 是否有内置SD卡:\n\t\ttrue\n\n"));
        assertTrue(shown, shown.matches("(?s).*7\\. SD卡 信息:\n\t\t已用 [^\n]+ / 共 [^\n]+\n\n.*"));
    }
}
