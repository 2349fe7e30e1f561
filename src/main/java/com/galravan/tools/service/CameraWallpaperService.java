/*
 * Live wallpaper that shows the live camera preview as the background. Each engine opens the
 * camera and starts the preview when the wallpaper becomes visible. It stops and releases the
 * camera when the wallpaper is hidden or the engine is destroyed, so other apps can use the camera
 * while the wallpaper is off-screen.
 */
package com.galravan.tools.service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraWallpaperService extends WallpaperService {

    public CameraWallpaperService() {
    }

    @Override
    public Engine onCreateEngine() {
        return new PreviewEngine();
    }

    public class PreviewEngine extends Engine {

        public Camera camera;

        private void startCamera() {
            try {
                // Camera.open throws a RuntimeException when the camera is busy or unavailable;
                // the method then returns and leaves the preview unstarted.
                camera = Camera.open();
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
            // Rotates the preview by 90 degrees so it looks upright on a portrait screen.
            camera.setDisplayOrientation(90);
            try {
                camera.setPreviewDisplay(getSurfaceHolder());
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void stopCamera() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                // Clearing the field makes a second stop, or a stop after a failed open, do
                // nothing.
                camera = null;
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Touch events are turned on, but onTouchEvent only passes them to the base class.
            this.setTouchEventsEnabled(true);
        }

        @Override
        public void onDestroy() {
            // The camera must be released before the engine goes away, or it stays locked.
            this.stopCamera();
            super.onDestroy();
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                this.startCamera();
            } else {
                this.stopCamera();
            }
        }
    }
}
