package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.service.CameraWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 透明桌面: sets the camera's live picture as the wallpaper, once the camera may be used. */
@RunWith(RobolectricTestRunner.class)
public class CameraWallActivityTest {

    private static CameraWallActivity open() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ToolLauncher.openTool(list, "透明桌面");
        Intent opened = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(CameraWallActivity.class, opened).setup().get();
    }

    @Test
    public void withTheCameraAllowedItOffersTheCameraWallpaperWhichShowsThePreviewWhileVisible() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraWallActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.qxCard).getVisibility());
        screen.findViewById(R.id.button1).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        assertEquals(new ComponentName(screen, CameraWallpaperService.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));

        CameraWallpaperService service = Robolectric.buildService(CameraWallpaperService.class).create().get();
        CameraWallpaperService.PreviewEngine engine = (CameraWallpaperService.PreviewEngine) service.onCreateEngine();
        engine.onVisibilityChanged(true);
        assertNotNull(engine.camera);
        assertTrue(shadowOf(engine.camera).isPreviewing());
        engine.onVisibilityChanged(false);
        assertNull(engine.camera);
    }

    @Test
    public void withoutTheCameraItAsksForItFirst() {
        CameraWallActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qxCard).getVisibility());
        screen.findViewById(R.id.button1).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("请授予相关权限后才能够使用", ShadowToast.getTextOfLatestToast());
    }
}
