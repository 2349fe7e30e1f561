package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.gif.BitmapUtils;
import com.galravan.tools.gif.GifEncoder;
import com.galravan.tools.gif.GifReader;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 压缩GIF: picks a GIF (button1); button2 decodes its frames (GifReader), re-encodes each one
 * through WebP (BitmapUtils.compressToWebp, which also scales big frames down), drops each frame
 * that repeats the one before it (BitmapUtils.isSamePixels) and writes the rest as a new GIF
 * (GifEncoder) under /示例应用/压缩GIF/.
 */
public class GifCompressActivity extends AppCompatActivity {
    public final int REQ_CD_GIF = 103;
    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    public TextView path;
    private final Intent gif = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_compress);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        path = findViewById(R.id.path);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("压缩GIF");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        gif.setType("image/gif");
        button1.setOnClickListener(view -> startActivityForResult(gif, REQ_CD_GIF));
        button2.setOnClickListener(view -> compress());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_GIF && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            FileUriReader.readPaths(data, getApplicationContext(), paths);
            if (!paths.isEmpty()) {
                path.setText(paths.get(0));
            }
        }
    }

    /**
     * Writes the frames of the GIF in input, each through WebP and without the ones that repeat
     * the frame before, into output. Returns {frames read, frames written}; none read writes nothing.
     */
    static int[] compress(InputStream input, File output) throws IOException {
        List<Bitmap> frames = new GifReader().decodeFrames(input);
        List<Bitmap> kept = new ArrayList<>();
        Bitmap last = null;
        for (Bitmap frame : frames) {
            Bitmap small = BitmapUtils.compressToWebp(frame);
            if (last != null && BitmapUtils.isSamePixels(last, small)) {
                continue;
            }
            kept.add(small);
            last = small;
        }
        int[] counts = {frames.size(), kept.size()};
        if (!kept.isEmpty()) {
            new GifEncoder().encodeBitmaps(kept, output.getAbsolutePath());
        }
        return counts;
    }

    private void compress() {
        final String input = path.getText().toString();
        if (TextUtils.isEmpty(input)) {
            Alerter.create(this)
                    .setTitle(R.string.温馨提示)
                    .setText("请先选择GIF图片")
                    .setBackgroundColorInt(getResources().getColor(R.color.error))
                    .show();
            return;
        }
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            File dir = new File(FileUtils.getStorageRoot() + "/示例应用/压缩GIF/");
            dir.mkdirs();
            File file = new File(dir, "GIF-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".gif");
            int[] counts = null;
            try (InputStream in = new FileInputStream(input)) {
                counts = compress(in, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final int[] result = counts;
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (result == null || result[1] == 0) {
                    ToastUtils2.showDefault("压缩失败：不是有效的GIF图片");
                    return;
                }
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
                Alerter.create(this)
                        .setTitle(R.string.保存成功)
                        .setText("共" + result[0] + "帧，保留" + result[1] + "帧（"
                                + PictureCompressActivity.formatSize(new File(input).length()) + " → "
                                + PictureCompressActivity.formatSize(file.length()) + "），"
                                + getString(R.string.已保存到) + file.getAbsolutePath())
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        }).start();
    }
}
