package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 图片像素化: picks an image, turns it into square blocks whose size (in pixels) follows seekbar1,
 * shows the result in img and saves it as PNG with button2.
 */
public class PicturePixelActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;

    public final int REQ_CD_IMAGE = 101;
    private final Intent image = new Intent(Intent.ACTION_GET_CONTENT);
    private Bitmap source;
    private Bitmap result;
    /** Bumped on every new request so that a slower, older run does not overwrite a newer one. */
    private int generation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pixel);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("图片像素化");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        seekbar1.setMax(100);
        if (seekbar1.getProgress() < 2) {
            seekbar1.setProgress(20);
        }

        button1.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));
        button2.setOnClickListener(view -> save());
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            FileUriReader.readPaths(data, getApplicationContext(), paths);
            if (paths.isEmpty()) {
                ToastUtils2.showDefault("图片读取失败");
                return;
            }
            source = FileUtils.decodeBitmap(paths.get(0), 1024, 1024);
            if (source == null) {
                ToastUtils2.showDefault("图片读取失败");
                return;
            }
            AutoTransitionHelper.beginAutoTransition(root);
            img.setVisibility(View.VISIBLE);
            img.setImageBitmap(source);
            render();
        }
    }

    private void render() {
        if (source == null) {
            return;
        }
        final int radius = Math.max(2, seekbar1.getProgress());
        final int gen = ++generation;
        final Bitmap input = source;
        new Thread(() -> {
            Bitmap processed = pixelate(input, radius);
            runOnUiThread(() -> {
                if (gen != generation || isFinishing()) {
                    return;
                }
                result = processed;
                img.setImageBitmap(processed);
            });
        }).start();
    }

    /**
     * Pixelates: the picture is cut into square cells of the given size and every cell is filled
     * with the average colour of its pixels.
     */
    static Bitmap pixelate(Bitmap src, int cell) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y0 = 0; y0 < h; y0 += cell) {
            for (int x0 = 0; x0 < w; x0 += cell) {
                int x1 = Math.min(x0 + cell, w);
                int y1 = Math.min(y0 + cell, h);
                long a = 0, r = 0, g = 0, b = 0;
                int n = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int p = pixels[y * w + x];
                        a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                        n++;
                    }
                }
                int c = (int) ((a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n));
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        pixels[y * w + x] = c;
                    }
                }
            }
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private void save() {
        if (result == null) {
            Alerter.create(this)
                    .setTitle(R.string.温馨提示)
                    .setText(R.string.请先选择图片)
                    .setBackgroundColorInt(getResources().getColor(R.color.error))
                    .show();
            return;
        }
        DialogUtils.showLoadingDialog(this);
        final Bitmap bitmap = result;
        new Thread(() -> {
            String savedPath = DialogUtils.saveBitmap(this, bitmap, "/示例应用/图片像素化/",
                    "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (savedPath == null) {
                    ToastUtils2.showDefault("保存失败");
                    return;
                }
                MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, null);
                Alerter.create(this)
                        .setTitle(R.string.保存成功)
                        .setText(getString(R.string.已保存到) + savedPath)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        }).start();
    }
}
