package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

/**
 * 头像制作: picks a photo, cuts its centred square into a 512 x 512 avatar with the chosen shape
 * (circle, rounded square or square) and a coloured frame whose width follows the seek bar, and
 * saves it as PNG (transparent outside the shape).
 */
public class AvatarMakeActivity extends AppCompatActivity {

    static final int SIZE = 512;
    static final int SHAPE_CIRCLE = 0;
    static final int SHAPE_ROUND = 1;
    static final int SHAPE_SQUARE = 2;

    private ImageView img;
    private RadioGroup shapeGroup;
    private RadioGroup colorGroup;
    private SeekBar seekbar1;
    private Bitmap square;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_make);
        Toolbar toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        shapeGroup = findViewById(R.id.shape_group);
        colorGroup = findViewById(R.id.color_group);
        seekbar1 = findViewById(R.id.seekbar1);
        MaterialButton button1 = findViewById(R.id.button1);
        MaterialButton button2 = findViewById(R.id.button2);
        PictureToolKit.setupBar(this, toolbar, "头像制作");

        seekbar1.setMax(40);
        seekbar1.setProgress(12);
        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnClickListener(v -> {
            if (result == null) {
                PictureToolKit.alertNoPicture(this);
                return;
            }
            PictureToolKit.save(this, result, "头像制作");
        });
        shapeGroup.setOnCheckedChangeListener((group, id) -> render());
        colorGroup.setOnCheckedChangeListener((group, id) -> render());
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                render();
            }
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
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        square = PictureToolKit.scaleRegion(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side, SIZE, SIZE);
        img.setVisibility(View.VISIBLE);
        render();
    }

    private void render() {
        if (square == null) {
            return;
        }
        int id = shapeGroup.getCheckedRadioButtonId();
        int shape = id == R.id.shape_round ? SHAPE_ROUND : (id == R.id.shape_square ? SHAPE_SQUARE : SHAPE_CIRCLE);
        result = frame(square, shape, seekbar1.getProgress(), selectedColor());
        img.setImageBitmap(result);
    }

    private int selectedColor() {
        int id = colorGroup.getCheckedRadioButtonId();
        if (id == R.id.color_gold) {
            return Color.rgb(0xF5, 0xB7, 0x00);
        } else if (id == R.id.color_blue) {
            return Color.rgb(0x21, 0x96, 0xF3);
        } else if (id == R.id.color_white) {
            return Color.WHITE;
        } else if (id == R.id.color_black) {
            return Color.BLACK;
        }
        return Color.rgb(0xE5, 0x39, 0x35);
    }

    /**
     * Applies the shape mask (transparent outside) and a frame of borderWidth pixels in
     * borderColor along the shape's edge to a square picture.
     */
    static Bitmap frame(Bitmap squareBitmap, int shape, int borderWidth, int borderColor) {
        int n = squareBitmap.getWidth();
        int[] px = new int[n * n];
        squareBitmap.getPixels(px, 0, n, 0, 0, n, n);
        float half = n / 2f;
        float corner = shape == SHAPE_ROUND ? n * 0.18f : 0f;
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                float d = edgeDistance(x + 0.5f, y + 0.5f, n, half, shape, corner);
                int i = y * n + x;
                if (d < 0) {
                    px[i] = Color.TRANSPARENT;
                } else if (d < borderWidth) {
                    px[i] = borderColor;
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, n, 0, 0, n, n);
        return out;
    }

    /** Distance of (x, y) inside the shape from its edge; negative outside the shape. */
    private static float edgeDistance(float x, float y, int n, float half, int shape, float corner) {
        if (shape == SHAPE_CIRCLE) {
            float dx = x - half;
            float dy = y - half;
            return half - (float) Math.sqrt(dx * dx + dy * dy);
        }
        float inner = Math.min(Math.min(x, n - x), Math.min(y, n - y));
        if (shape == SHAPE_ROUND) {
            float cx = Math.max(corner - x, x - (n - corner));
            float cy = Math.max(corner - y, y - (n - corner));
            if (cx > 0 && cy > 0) {
                return corner - (float) Math.sqrt(cx * cx + cy * cy);
            }
        }
        return inner;
    }
}
