package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {
    private static FontSizeActivity open(boolean mayWriteSettings) {
        Application app = RuntimeEnvironment.getApplication();
        // WRITE_SETTINGS is granted through its app op (Settings.System.canWrite).
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                mayWriteSettings ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
        return Robolectric.buildActivity(FontSizeActivity.class).setup().get();
    }

    private static float scale(FontSizeActivity screen) throws Exception {
        return Settings.System.getFloat(screen.getContentResolver(), Settings.System.FONT_SCALE);
    }

    /** The texts of all TextViews under view, joined. */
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
    public void theChosenSizeIsAppliedAndResetGoesBackToNormal() throws Exception {
        FontSizeActivity screen = open(true);
        assertEquals(View.GONE, screen.findViewById(R.id.qx_card).getVisibility());
        screen.findViewById(R.id.b4).performClick();
        screen.findViewById(R.id.button2).performClick();
        assertEquals(1.15f, scale(screen), 0f);
        screen.findViewById(R.id.b1).performClick();
        screen.findViewById(R.id.button2).performClick();
        assertEquals(0.7f, scale(screen), 0f);
        screen.findViewById(R.id.button1).performClick();
        assertEquals(1.0f, scale(screen), 0f);
    }

    @Test
    public void theCurrentSystemSizeIsPreselectedAndApplyKeepsIt() throws Exception {
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.FONT_SCALE, 0.85f);
        FontSizeActivity screen = open(true);
        assertTrue(((MaterialButton) screen.findViewById(R.id.b2)).isChecked());
        assertFalse(((MaterialButton) screen.findViewById(R.id.b3)).isChecked());
        screen.findViewById(R.id.button2).performClick();
        assertEquals(0.85f, scale(screen), 0f);
    }

    @Test
    public void withoutThePermissionNothingIsWrittenAndTheUserIsTold() throws Exception {
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.FONT_SCALE, 1.3f);
        FontSizeActivity screen = open(false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qx_card).getVisibility());
        screen.findViewById(R.id.b1).performClick();
        screen.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1.3f, scale(screen), 0f);
        String banner = texts(screen.getWindow().getDecorView());
        assertTrue(banner, banner.contains(screen.getString(R.string.请授予相关权限后才能够使用)));
    }
}
