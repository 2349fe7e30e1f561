package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

/**
 * 图片转黑白: picks a picture and turns it grey (luminance 0.299R + 0.587G + 0.114B). With
 * "纯黑白" on, every pixel becomes pure black or white against the threshold of the seek bar.
 * The result is shown and can be saved as PNG.
 */
public class PictureGreyActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView img;
    private MaterialButton button1;
    private MaterialButton button2;
    private SwitchCompat switchBw;
    private SeekBar seekbar1;
    private TextView threshold;

    private Bitmap source;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_grey);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        switchBw = findViewById(R.id.switch_bw);
        seekbar1 = findViewById(R.id.seekbar1);
        threshold = findViewById(R.id.threshold);
        PictureToolKit.setupBar(this, toolbar, "图片转黑白");

        seekbar1.setMax(255);
        seekbar1.setProgress(128);
        threshold.setText("阈值：128");
        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnClickListener(v -> {
            if (result == null) {
                PictureToolKit.alertNoPicture(this);
                return;
            }
            PictureToolKit.save(this, result, "图片转黑白");
        });
        switchBw.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
            seekbar1.setEnabled(checked);
            render();
        });
        seekbar1.setEnabled(false);
        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                threshold.setText("阈值：" + progress);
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
        source = bitmap;
        img.setVisibility(View.VISIBLE);
        render();
    }

    private void render() {
        if (source == null) {
            return;
        }
        result = toGrey(source, switchBw.isChecked() ? seekbar1.getProgress() : -1);
        img.setImageBitmap(result);
    }

    /**
     * Grey copy of src; with threshold 0..255 each pixel becomes black (grey below threshold) or
     * white, with threshold -1 the grey value is kept. Alpha is kept as it is.
     */
    static Bitmap toGrey(Bitmap src, int threshold) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (int) (0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff) + 0.5);
            if (threshold >= 0) {
                grey = grey < threshold ? 0 : 255;
            }
            pixels[i] = (p & 0xff000000) | (grey << 16) | (grey << 8) | grey;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
