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
 * 毛玻璃图片生成: picks an image, blurs it with a repeated box blur whose radius follows seekbar1,
 * shows the result in img and saves it as PNG with button2.
 */
public class PictureBlurActivity extends AppCompatActivity {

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
    /** Bumped on every new blur request so that a slower, older run does not overwrite a newer one. */
    private int generation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_blur);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("毛玻璃图片生成");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        seekbar1.setMax(25);
        if (seekbar1.getProgress() == 0) {
            seekbar1.setProgress(10);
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
        final int radius = Math.max(1, seekbar1.getProgress());
        final int gen = ++generation;
        final Bitmap input = source;
        new Thread(() -> {
            Bitmap blurred = blur(input, radius);
            runOnUiThread(() -> {
                if (gen != generation || isFinishing()) {
                    return;
                }
                result = blurred;
                img.setImageBitmap(blurred);
            });
        }).start();
    }

    /** Three passes of a separable box blur, which together approximate a Gaussian blur. */
    static Bitmap blur(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box-blur pass over rows (horizontal) or columns, with clamped edges and a running sum. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, len), w, horizontal)];
                sa += p >>> 24; sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] =
                        ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int add = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                int sub = in[index(line, clamp(i - r, len), w, horizontal)];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                sb += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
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
            String savedPath = DialogUtils.saveBitmap(this, bitmap, "/示例应用/毛玻璃图片/",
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
