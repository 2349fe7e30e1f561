package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.ViewGroup;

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

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 图片批量压缩: picks several images (button1), then button2 re-encodes each one as JPEG at the
 * quality set on seekbar1 and writes them into one folder, reporting how many were written and
 * the total size before and after.
 */
public class PictureBatchCompressActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;

    public final int REQ_CD_IMAGE = 101;
    private final Intent image = new Intent(Intent.ACTION_GET_CONTENT);
    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_batch_compress);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("图片批量压缩");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        image.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        seekbar1.setMax(100);
        if (seekbar1.getProgress() == 0) {
            seekbar1.setProgress(50);
        }

        button1.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));
        button2.setOnClickListener(view -> compressAll());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CD_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> picked = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int index = 0; index < data.getClipData().getItemCount();
                     index = ClipDataLoader.loadItem(data.getClipData().getItemAt(index),
                             getApplicationContext(), picked, index, 1)) {
                }
            } else {
                FileUriReader.readPaths(data, getApplicationContext(), picked);
            }
            paths.clear();
            paths.addAll(picked);
            button1.setText("已选择" + paths.size() + "张图片");
            ToastUtils2.showDefault("已选择" + paths.size() + "张图片");
        }
    }

    private void compressAll() {
        if (paths.isEmpty()) {
            Alerter.create(this)
                    .setTitle(R.string.温馨提示)
                    .setText(R.string.请先选择图片)
                    .setBackgroundColorInt(getResources().getColor(R.color.error))
                    .show();
            return;
        }
        final int quality = Math.max(1, Math.min(100, seekbar1.getProgress()));
        final ArrayList<String> inputs = new ArrayList<>(paths);
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            File dir = new File(FileUtils.getStorageRoot() + "/示例应用/图片批量压缩/");
            dir.mkdirs();
            String stamp = new SimpleDateFormat("HH-mm-ss").format(new Date());
            ArrayList<String> written = new ArrayList<>();
            long before = 0;
            long after = 0;
            for (int i = 0; i < inputs.size(); i++) {
                String input = inputs.get(i);
                Bitmap bitmap = BitmapFactory.decodeFile(input);
                if (bitmap == null) {
                    continue;
                }
                byte[] bytes = PictureCompressActivity.compressToJpeg(bitmap, quality);
                bitmap.recycle();
                File file = new File(dir, "Image-" + stamp + "-" + (i + 1) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                    written.add(file.getAbsolutePath());
                    before += new File(input).length();
                    after += bytes.length;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final long totalBefore = before;
            final long totalAfter = after;
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (written.isEmpty()) {
                    ToastUtils2.showDefault("压缩失败");
                    return;
                }
                MediaScannerConnection.scanFile(this, written.toArray(new String[0]), null, null);
                Alerter.create(this)
                        .setTitle(R.string.保存成功)
                        .setText("已压缩" + written.size() + "张图片（"
                                + PictureCompressActivity.formatSize(totalBefore) + " → "
                                + PictureCompressActivity.formatSize(totalAfter) + "），"
                                + getString(R.string.已保存到) + dir.getAbsolutePath())
                        .setBackgroundColorInt(getResources().getColor(R.color.success))
                        .show();
            });
        }).start();
    }
}
