/*
 * Full-screen camera preview drawn on a SurfaceView, with a toggle that turns the preview on and
 * off. The camera itself lives in the CameraHelper singleton, set up once in onCreate. The
 * activity only hands it the preview surface and asks it to stop or release. The surfaceReady
 * flag, set in surfaceCreated and cleared in surfaceDestroyed, decides whether the holder can be
 * attached at once or only after the surface appears. onResume and toggling on attach, while
 * onPause and toggling off release.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.galravan.tools.R;
import com.galravan.tools.camera.CameraHelper;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;

public class ProtractorActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    /**
     * True only between surfaceCreated and surfaceDestroyed, when the holder can receive preview
     * frames.
     */
    private boolean surfaceReady;
    private ToggleButton cameraSwitch;
    /**
     * Screen size in pixels, taken once from the display metrics in onCreate.
     */
    private int previewWidth;
    private int previewHeight;

    public SurfaceView previewSurface;


    private Camera camera;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        // Has to run before any getInstance call made from the lifecycle or toggle methods below.
        CameraHelper.init(getApplication());
        surfaceReady = false;
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        previewWidth = display.widthPixels;
        previewHeight = display.heightPixels;//得到分辨率
        cameraSwitch = findViewById(R.id.camera_swicth);
        cameraSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        // Stops the preview again on destroy, although onPause has already stopped and released
        // it.
        CameraHelper.getInstance().stopPreview();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches again on every resume, because onPause released the camera.
        setupSurface();
    }


    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    private void setupSurface() {
        previewSurface = (SurfaceView) findViewById(R.id.surface);
        SurfaceHolder previewHolder = previewSurface.getHolder();
        // An existing surface can be used right away; otherwise surfaceCreated attaches it later
        // through the registered callback.
        if (surfaceReady) {
            setPreviewDisplay(previewHolder);
        } else {
            previewHolder.addCallback(this);
            // Old-platform flag for camera preview surfaces; newer Android versions set the type
            // on their own.
            previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void setPreviewDisplay(SurfaceHolder previewHolder) {
        // Any failure to attach the preview only shows a toast asking the user to switch the
        // camera off and on again, and the screen stays open without a preview.
        try {
            CameraHelper.getInstance().setPreviewDisplay(previewHolder);
        } catch (RuntimeException e) {
            Toast.makeText(this, "相机不可用，请关闭再打开相机开关重试", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "相机不可用，请关闭再打开相机开关重试", Toast.LENGTH_LONG).show();
        }
    }

    // Release the camera instance
    private void releaseCamera() {
        CameraHelper.getInstance().stopPreview();
        CameraHelper.getInstance().release();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            // Null until setupSurface has run once, for example if the toggle fires before the
            // first onResume.
            if (previewSurface != null) {
                previewSurface.setVisibility(View.VISIBLE);
            }
            setupSurface();
        } else {
            if (previewSurface != null) {
                previewSurface.setVisibility(View.INVISIBLE);
            }
            // Turning the switch off frees the camera, so turning it on must attach the surface
            // again.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against attaching twice if the callback fires while the flag is already set.
        if (!surfaceReady) {
            surfaceReady = true;
            setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next setupSurface wait for a fresh surfaceCreated instead of using the dead
        // holder.
        surfaceReady = false;
    }
}
