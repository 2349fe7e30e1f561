package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Shared steps of the local picture screens: the tool bar, picking a picture from the gallery,
 * decoding it, and saving results as PNG under the app's folder with a success alert.
 */
final class PictureToolKit {

    /** Request code of the gallery picker used by the picture screens. */
    static final int REQ_CD_IMAGE = 101;

    private PictureToolKit() {
    }

    static void setupBar(AppCompatActivity activity, Toolbar toolbar, String title) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }

    /** Opens the gallery for one picture of the given MIME type ("image/*", "image/gif"). */
    static void pick(Activity activity, String mimeType, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path of the picked picture, or null (after a toast) if none could be read. */
    static String pickedPath(Activity activity, Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        FileUriReader.readPaths(data, activity.getApplicationContext(), paths);
        if (paths.isEmpty() || paths.get(0) == null) {
            ToastUtils2.showDefault("图片读取失败");
            return null;
        }
        return paths.get(0);
    }

    /** Decodes the picked picture, at most maxSize pixels on each side; null after a toast on failure. */
    static Bitmap pickedBitmap(Activity activity, Intent data, int maxSize) {
        String path = pickedPath(activity, data);
        if (path == null) {
            return null;
        }
        Bitmap bitmap = FileUtils.decodeBitmap(path, maxSize, maxSize);
        if (bitmap == null) {
            ToastUtils2.showDefault("图片读取失败");
        }
        return bitmap;
    }

    static void alertNoPicture(Activity activity) {
        Alerter.create(activity)
                .setTitle(R.string.温馨提示)
                .setText(R.string.请先选择图片)
                .setBackgroundColorInt(activity.getResources().getColor(R.color.error))
                .show();
    }

    static void save(Activity activity, Bitmap bitmap, String folder) {
        saveAll(activity, Collections.singletonList(bitmap), folder);
    }

    /**
     * Saves the bitmaps as PNG files into "/示例应用/&lt;folder&gt;/" on a worker thread, numbered
     * when there are several, then tells the media scanner and shows where they went.
     */
    static void saveAll(Activity activity, List<Bitmap> bitmaps, String folder) {
        if (bitmaps == null || bitmaps.isEmpty() || bitmaps.get(0) == null) {
            alertNoPicture(activity);
            return;
        }
        DialogUtils.showLoadingDialog(activity);
        final List<Bitmap> list = new ArrayList<>(bitmaps);
        final String directory = "/示例应用/" + folder + "/";
        new Thread(() -> {
            String stamp = new SimpleDateFormat("HH-mm-ss").format(new Date());
            List<String> saved = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String name = "Image-" + stamp + (list.size() > 1 ? "-" + (i + 1) : "") + ".png";
                String path = DialogUtils.saveBitmap(activity, list.get(i), directory, name);
                if (path != null) {
                    saved.add(path);
                }
            }
            activity.runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (saved.size() < list.size()) {
                    ToastUtils2.showDefault("保存失败");
                    return;
                }
                MediaScannerConnection.scanFile(activity, saved.toArray(new String[0]), null, null);
                Alerter.create(activity)
                        .setTitle(R.string.保存成功)
                        .setText(activity.getString(R.string.已保存到) + FileUtils.getStorageRoot() + directory)
                        .setBackgroundColorInt(activity.getResources().getColor(R.color.success))
                        .show();
            });
        }).start();
    }

    /**
     * Copy of the region (x, y, w, h) of src scaled to outW x outH by nearest-neighbour sampling,
     * done on the pixel array.
     */
    static Bitmap scaleRegion(Bitmap src, int x, int y, int w, int h, int outW, int outH) {
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, x, y, w, h);
        int[] out = new int[outW * outH];
        for (int j = 0; j < outH; j++) {
            int sy = Math.min(h - 1, (int) ((j + 0.5f) * h / outH));
            for (int i = 0; i < outW; i++) {
                int sx = Math.min(w - 1, (int) ((i + 0.5f) * w / outW));
                out[j * outW + i] = in[sy * w + sx];
            }
        }
        Bitmap result = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, outW, 0, 0, outW, outH);
        return result;
    }
}
