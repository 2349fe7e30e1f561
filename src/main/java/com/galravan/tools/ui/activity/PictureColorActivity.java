package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

/**
 * 图片取色: picks a picture; touching it reads the colour of the pixel under the finger and shows
 * it as a swatch, as hex (#RRGGBB) and as RGB. The hex value can be copied.
 */
public class PictureColorActivity extends AppCompatActivity {

    private ImageView img;
    private View swatch;
    private TextView colorHex;
    private TextView colorRgb;
    private Bitmap source;
    private String hex = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_color);
        Toolbar toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        swatch = findViewById(R.id.swatch);
        colorHex = findViewById(R.id.color_hex);
        colorRgb = findViewById(R.id.color_rgb);
        MaterialButton button1 = findViewById(R.id.button1);
        MaterialButton button2 = findViewById(R.id.button2);
        PictureToolKit.setupBar(this, toolbar, "图片取色");

        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(hex)) {
                ToastUtils2.showDefault("请先在图片上点选颜色");
                return;
            }
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("color", hex));
            ToastUtils2.showDefault("已复制：" + hex);
        });
        img.setOnTouchListener((v, event) -> {
            if (source == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                pickAt(event.getX(), event.getY());
            }
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureToolKit.REQ_CD_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = PictureToolKit.pickedBitmap(this, data, 2048);
        if (bitmap == null) {
            return;
        }
        source = bitmap;
        img.setImageBitmap(bitmap);
        img.setVisibility(View.VISIBLE);
        showColor(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** Maps a touch point in the view to the bitmap pixel through the image matrix and reads it. */
    void pickAt(float x, float y) {
        float[] point = {x - img.getPaddingLeft(), y - img.getPaddingTop()};
        Matrix inverse = new Matrix();
        if (img.getImageMatrix().invert(inverse)) {
            inverse.mapPoints(point);
        }
        // Drawable units may differ from bitmap pixels when the drawable is density-scaled.
        float sx = 1f;
        float sy = 1f;
        if (img.getDrawable() != null && img.getDrawable().getIntrinsicWidth() > 0
                && img.getDrawable().getIntrinsicHeight() > 0) {
            sx = (float) source.getWidth() / img.getDrawable().getIntrinsicWidth();
            sy = (float) source.getHeight() / img.getDrawable().getIntrinsicHeight();
        }
        int px = (int) (point[0] * sx);
        int py = (int) (point[1] * sy);
        if (px < 0 || py < 0 || px >= source.getWidth() || py >= source.getHeight()) {
            return;
        }
        showColor(source.getPixel(px, py));
    }

    void showColor(int color) {
        hex = toHex(color);
        swatch.setBackgroundColor(color | 0xff000000);
        colorHex.setText("HEX：" + hex);
        colorRgb.setText(String.format(Locale.ROOT, "RGB：%d, %d, %d   透明度：%d",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)));
    }

    /** "#RRGGBB" for an opaque colour, "#AARRGGBB" otherwise. */
    static String toHex(int color) {
        if (Color.alpha(color) == 0xff) {
            return String.format(Locale.ROOT, "#%06X", color & 0xffffff);
        }
        return String.format(Locale.ROOT, "#%08X", color);
    }
}
