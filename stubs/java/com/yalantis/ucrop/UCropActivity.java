/* Stand-in for uCrop (com.yalantis.ucrop, as bundled with PictureSelector), which no registry serves: the crop
 * screen. It shows the source image with the crop frame (the largest centred rectangle of the requested
 * aspect ratio, or the whole image) and, on "完成", writes that part of the image to the output Uri (PNG when
 * the output name ends in .png, JPEG otherwise) and returns it; "取消" or back returns RESULT_CANCELED.
 * Must be declared in the manifest. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private static final int MAX_SIDE = 4096;

    private Uri input;
    private Uri output;
    private float aspectX;
    private float aspectY;
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        aspectX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        aspectY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        Bundle options = intent.getBundleExtra(UCrop.EXTRA_OPTIONS);
        int barColor = options != null ? options.getInt("OoooO00", Color.WHITE) : Color.WHITE;
        if (options != null && options.containsKey("Oooo0OO")) {
            getWindow().setStatusBarColor(options.getInt("Oooo0OO"));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        FrameLayout stage = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        stage.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameView frame = new FrameView(this);
        stage.addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(stage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> crop());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        try {
            source = decode(input);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        UCropImageEngine engine = UCrop.imageEngine;
        if (engine != null) {
            engine.loadImage(this, input.toString(), image);
        } else {
            image.setImageBitmap(source);
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) throw new IOException("no input image");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) throw new IOException("cannot decode " + uri);
        return bitmap;
    }

    /** The crop rectangle in source pixels. */
    private Rect cropRect(int w, int h) {
        if (aspectX <= 0 || aspectY <= 0) {
            return new Rect(0, 0, w, h);
        }
        float ratio = aspectX / aspectY;
        int cw = w;
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    private void crop() {
        if (source == null || output == null) {
            fail(new IOException("nothing to crop"));
            return;
        }
        try {
            Rect r = cropRect(source.getWidth(), source.getHeight());
            Bitmap cropped = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
            String path = output.getLastPathSegment() == null ? "" : output.getLastPathSegment().toLowerCase();
            Bitmap.CompressFormat format = path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                if (out == null || !cropped.compress(format, 90, out)) {
                    throw new IOException("cannot write " + output);
                }
            }
            Intent result = new Intent()
                    .putExtra("output", output)
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, r.width() / (float) r.height())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, r.width())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, r.height())
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, r.left)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, r.top);
            setResult(RESULT_OK, result);
            finish();
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    private void fail(Throwable e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }

    /** Dims everything outside the crop rectangle and outlines it, over the fit-centred image. */
    private final class FrameView extends View {
        private final Paint dim = new Paint();
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

        FrameView(Activity context) {
            super(context);
            dim.setColor(0x99000000);
            line.setColor(Color.WHITE);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (source == null || getWidth() == 0 || getHeight() == 0) return;
            float scale = Math.min(getWidth() / (float) source.getWidth(), getHeight() / (float) source.getHeight());
            float dx = (getWidth() - source.getWidth() * scale) / 2f;
            float dy = (getHeight() - source.getHeight() * scale) / 2f;
            Rect r = cropRect(source.getWidth(), source.getHeight());
            RectF f = new RectF(dx + r.left * scale, dy + r.top * scale, dx + r.right * scale, dy + r.bottom * scale);
            canvas.drawRect(0, 0, getWidth(), f.top, dim);
            canvas.drawRect(0, f.bottom, getWidth(), getHeight(), dim);
            canvas.drawRect(0, f.top, f.left, f.bottom, dim);
            canvas.drawRect(f.right, f.top, getWidth(), f.bottom, dim);
            canvas.drawRect(f, line);
        }
    }
}
