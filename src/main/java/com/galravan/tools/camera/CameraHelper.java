package com.galravan.tools.camera;

import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * Holds the one back camera (android.hardware.Camera) that the protractor shows behind its scale.
 * {@link #init} is called once with the Application; {@link #setPreviewDisplay} opens the camera when
 * needed, turns the preview to the display's rotation, picks the largest preview size and starts
 * the preview on the given surface; {@link #stopPreview} and {@link #release} stop it and free the
 * camera for other apps. Both are safe to call when no camera is open.
 */
public final class CameraHelper {

    private static CameraHelper instance;

    private final Application application;
    private Camera camera;
    private int cameraId = -1;
    private boolean previewing;

    private CameraHelper(Application application) {
        this.application = application;
    }

    /** Creates the helper once; later calls keep the first instance. */
    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new CameraHelper(application);
        }
    }

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CameraHelper.init(Application) must be called first");
        }
        return instance;
    }

    /**
     * Shows the camera preview on holder, opening the back camera first if none is open.
     *
     * @throws IOException      when the surface can't take the preview
     * @throws RuntimeException when the camera can't be opened (no camera, in use, no permission)
     */
    public synchronized void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            open();
        }
        if (previewing) {
            camera.stopPreview();
            previewing = false;
        }
        camera.setDisplayOrientation(displayOrientation());
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = largest(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // Some devices refuse a parameter set; the preview still runs with their defaults.
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
    }

    /** Stops a running preview; the camera stays open. */
    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
        previewing = false;
    }

    /** Frees the camera so other apps can open it. */
    public synchronized void release() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    private void open() {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            throw new RuntimeException("no camera");
        }
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        if (camera == null) {
            throw new RuntimeException("camera " + cameraId + " could not be opened");
        }
    }

    /** Degrees that turn the camera image upright for the current display rotation. */
    private int displayOrientation() {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return (360 - result) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private static Camera.Size largest(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        for (Camera.Size s : sizes) {
            if ((long) s.width * s.height > (long) best.width * best.height) {
                best = s;
            }
        }
        return best;
    }
}
