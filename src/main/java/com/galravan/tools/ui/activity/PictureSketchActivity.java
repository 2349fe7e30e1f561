package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 图片转素描图: picks an image, turns it into a grey pencil sketch (colour dodge of the grey image
 * by its blurred negative), shows it in img and saves it as PNG with button2.
 */
public class PictureSketchActivity extends AppCompatActivity {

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

    public final int REQ_CD_IMAGE = 101;
    private final Intent image = new Intent(Intent.ACTION_GET_CONTENT);
    private Bitmap source;
    private Bitmap result;
    /** Bumped on every new request so that a slower, older run does not overwrite a newer one. */
    private int generation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_sketch);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("图片转素描图");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");

        button1.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));
        button2.setOnClickListener(view -> save());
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
        final int gen = ++generation;
        final Bitmap input = source;
        new Thread(() -> {
            Bitmap processed = sketch(input);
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
     * Pencil sketch: grey levels, an inverted and blurred copy of them, then a colour dodge of
     * the grey image by that copy, which keeps the edges dark and turns flat areas white.
     */
    static Bitmap sketch(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        int[] inverted = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int g = (int) (0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff));
            grey[i] = g;
            int v = 255 - g;
            inverted[i] = 0xff000000 | (v << 16) | (v << 8) | v;
        }
        Bitmap inv = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        inv.setPixels(inverted, 0, w, 0, 0, w, h);
        int radius = Math.max(2, Math.max(w, h) / 150);
        Bitmap blurredInv = PictureBlurActivity.blur(inv, radius);
        int[] blurred = new int[w * h];
        blurredInv.getPixels(blurred, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int b = blurred[i] & 0xff;
            int g = grey[i];
            int v = b >= 255 ? 255 : Math.min(255, (g * 255) / (255 - b));
            pixels[i] = 0xff000000 | (v << 16) | (v << 8) | v;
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
            String savedPath = DialogUtils.saveBitmap(this, bitmap, "/示例应用/图片转素描/",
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
