package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ToggleButton;

import com.galravan.tools.R;
import com.galravan.tools.camera.CameraHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** 量角器: the scale over the back camera's preview. */
@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {
    private ActivityController<ProtractorActivity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ShadowCamera.clearCameraInfo();
    }

    /** The preview surface comes up, as the system does once the window is shown. */
    private static void surfaceCreated(ProtractorActivity screen) {
        SurfaceView surface = screen.findViewById(R.id.surface);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    @Test
    public void showsTheBackCameraUntilTheSwitchTurnsItOff() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, back);
        controller = Robolectric.buildActivity(ProtractorActivity.class).setup();
        ProtractorActivity screen = controller.get();
        assertFalse("no preview before the surface exists", CameraHelper.getInstance().isPreviewing());
        surfaceCreated(screen);
        assertTrue(CameraHelper.getInstance().isPreviewing());
        assertEquals("the back camera", 1, ShadowCamera.getLastOpenedCameraId());

        ToggleButton cameraSwitch = screen.findViewById(R.id.camera_swicth);
        cameraSwitch.setChecked(false);
        assertFalse(CameraHelper.getInstance().isPreviewing());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.surface).getVisibility());
        cameraSwitch.setChecked(true);
        assertTrue(CameraHelper.getInstance().isPreviewing());

        controller.pause();
        assertFalse("a paused screen frees the camera", CameraHelper.getInstance().isPreviewing());
        controller.resume();
        assertTrue(CameraHelper.getInstance().isPreviewing());
    }

    @Test
    public void withoutACameraTheScaleStillShows() {
        controller = Robolectric.buildActivity(ProtractorActivity.class).setup();
        ProtractorActivity screen = controller.get();
        surfaceCreated(screen);
        assertFalse(CameraHelper.getInstance().isPreviewing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cycleRulerView).getVisibility());
        assertFalse(screen.isFinishing());
    }
}
