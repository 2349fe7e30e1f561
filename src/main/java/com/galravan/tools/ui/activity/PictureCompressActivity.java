package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 图片压缩: picks an image (button1), re-encodes it as JPEG at the quality set on seekbar1 and shows
 * the original (tp1, size in txt1) beside the compressed copy (tp2, size in txt2); button2 writes
 * the compressed bytes to a file.
 */
public class PictureCompressActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.image)
    public LinearLayout linear;
    @BindView(R.id.tp1)
    public ImageView tp1;
    @BindView(R.id.tp2)
    public ImageView tp2;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.txt1)
    public TextView txt1;
    @BindView(R.id.txt2)
    public TextView txt2;

    public final int REQ_CD_IMAGE = 101;
    private final Intent image = new Intent(Intent.ACTION_GET_CONTENT);
    private String path;
    private Bitmap source;
    private byte[] compressed;
    private int generation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_compress);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("图片压缩");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        seekbar1.setMax(100);
        if (seekbar1.getProgress() == 0) {
            seekbar1.setProgress(50);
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
                compress();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            FileUriReader.readPaths(data, getApplicationContext(), paths);
            Bitmap bitmap = paths.isEmpty() ? null : BitmapFactory.decodeFile(paths.get(0));
            if (bitmap == null) {
                ToastUtils2.showDefault("图片读取失败");
                return;
            }
            path = paths.get(0);
            source = bitmap;
            compressed = null;
            AutoTransitionHelper.beginAutoTransition(root);
            linear.setVisibility(View.VISIBLE);
            tp1.setImageBitmap(source);
            txt1.setText("原图：" + formatSize(new File(path).length()) + "  " + source.getWidth() + "×" + source.getHeight());
            compress();
        }
    }

    /** Encodes the source as JPEG at the current quality on a worker thread and shows the result. */
    private void compress() {
        if (source == null) {
            return;
        }
        final int quality = Math.max(1, Math.min(100, seekbar1.getProgress()));
        final int gen = ++generation;
        final Bitmap input = source;
        new Thread(() -> {
            byte[] bytes = compressToJpeg(input, quality);
            Bitmap preview = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            runOnUiThread(() -> {
                if (gen != generation || isFinishing()) {
                    return;
                }
                compressed = bytes;
                tp2.setImageBitmap(preview);
                txt2.setText("压缩后：" + formatSize(bytes.length) + "  质量" + quality);
            });
        }).start();
    }

    static byte[] compressToJpeg(Bitmap bitmap, int quality) {
        // JPEG has no alpha: transparent parts are laid on white instead of turning black.
        Bitmap opaque = bitmap;
        if (bitmap.hasAlpha()) {
            opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(opaque);
            canvas.drawColor(0xffffffff);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opaque.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
    }

    private void save() {
        if (compressed == null) {
            Alerter.create(this)
                    .setTitle(R.string.温馨提示)
                    .setText(R.string.请先选择图片)
                    .setBackgroundColorInt(getResources().getColor(R.color.error))
                    .show();
            return;
        }
        final byte[] bytes = compressed;
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            String savedPath = null;
            try {
                File dir = new File(FileUtils.getStorageRoot() + "/示例应用/图片压缩/");
                dir.mkdirs();
                File file = new File(dir, "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
                savedPath = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String finalPath = savedPath;
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (finalPath == null) {
                    ToastUtils2.showDefault("保存失败");
                    return;
                }
                MediaScannerConnection.scanFile(this, new String[]{finalPath}, null, null);
                Alerter.create(this)
                        .setTitle(R.string.保存成功)
                        .setText(getString(R.string.已保存到) + finalPath)
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        }).start();
    }
}
