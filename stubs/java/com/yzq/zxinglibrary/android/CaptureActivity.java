/* Stand-in for zxinglibrary (com.yzq.zxinglibrary), which no registry serves: the code scanner screen.
 * It shows the camera preview (android.hardware.Camera) and decodes its frames with ZXing (the centre square
 * only, unless the ZxingConfig passed as "zxingConfig" asks for full-screen scanning); a "相册" button picks an
 * image and decodes that instead. The decoded text comes back as RESULT_OK with the "codedContent" extra.
 * Without a camera the screen says so and only the album path works. Must be declared in the manifest. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.InputStream;

@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String EXTRA_CONFIG = "zxingConfig";
    public static final String EXTRA_RESULT = "codedContent";
    private static final int REQUEST_ALBUM = 0x2b1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private ZxingConfig config = new ZxingConfig();
    private Camera camera;
    private TextView hint;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private volatile boolean decoding;
    private volatile boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (extra instanceof ZxingConfig) {
            config = (ZxingConfig) extra;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        hintLp.topMargin = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(hint, hintLp);
        Button album = new Button(this);
        album.setText("相册");
        album.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_ALBUM);
            } catch (RuntimeException e) {
                hint.setText("无法打开相册");
            }
        });
        root.addView(album, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
        preview.getHolder().addCallback(this);
        decodeThread = new HandlerThread("zxing-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            camera.setDisplayOrientation(90);
            Camera.Parameters p = camera.getParameters();
            if (p.getSupportedFocusModes() != null && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(p);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            hint.setText("无法打开相机，可从相册选择图片识别");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoding || done || data == null || cam == null) return;
        Camera.Size size;
        try {
            size = cam.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        decoding = true;
        final int w = size.width;
        final int h = size.height;
        decodeHandler.post(() -> {
            try {
                LuminanceSource source;
                if (config.isFullScreenScan()) {
                    source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false);
                } else {
                    int side = Math.min(w, h) * 3 / 4;
                    source = new PlanarYUVLuminanceSource(data, w, h, (w - side) / 2, (h - side) / 2, side, side, false);
                }
                Result result = decode(source);
                if (result != null) {
                    runOnUiThread(() -> deliver(result.getText()));
                }
            } finally {
                decoding = false;
            }
        });
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
            } catch (NotFoundException e2) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        decodeHandler.post(() -> {
            String text = decodeImage(uri);
            runOnUiThread(() -> {
                if (text != null) deliver(text);
                else hint.setText("未识别到二维码/条码");
            });
        });
    }

    private String decodeImage(Uri uri) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, opts);
            }
            int sample = 1;
            while (opts.outWidth / sample > 2048 || opts.outHeight / sample > 2048) sample *= 2;
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, decode);
            }
            if (bitmap == null) return null;
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Result r = decode(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels));
            return r == null ? null : r.getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(String text) {
        if (done) return;
        done = true;
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) releaseCamera();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        if (decodeThread != null) decodeThread.quitSafely();
        super.onDestroy();
    }
}
