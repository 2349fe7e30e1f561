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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * LowPoly图片生成: picks an image (button1), triangulates it into flat-coloured triangles with
 * about seekbar1 points (button2 regenerates), shows the result in img and saves it (button3).
 */
public class PictureLowPolyActivity extends AppCompatActivity {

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
    @BindView(R.id.button3)
    public MaterialButton button3;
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
        setContentView(R.layout.activity_picture_low_poly);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("LowPoly图片生成");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        seekbar1.setMax(3000);
        if (seekbar1.getProgress() < 50) {
            seekbar1.setProgress(800);
        }

        button1.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));
        // button2 (re)generates with a new random seed and the point count from seekbar1;
        // button3 saves the last result.
        button2.setOnClickListener(view -> {
            if (source == null) {
                Alerter.create(this)
                        .setTitle(R.string.温馨提示)
                        .setText(R.string.请先选择图片)
                        .setBackgroundColorInt(getResources().getColor(R.color.error))
                        .show();
                return;
            }
            render();
        });
        button3.setOnClickListener(view -> save());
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
            result = null;
            render();
        }
    }

    private void render() {
        if (source == null) {
            return;
        }
        final int radius = Math.max(50, seekbar1.getProgress());
        final int gen = ++generation;
        final Bitmap input = source;
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            Bitmap processed = lowPoly(input, radius, System.nanoTime());
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                if (gen != generation || isFinishing()) {
                    return;
                }
                result = processed;
                img.setImageBitmap(processed);
            });
        }).start();
    }

    /**
     * Low-poly: points are taken mostly on strong edges (Sobel gradient of the grey image), plus
     * a few random points, the four corners and points along the border; they are joined by a
     * Delaunay triangulation (Bowyer-Watson) and every triangle is filled with the colour found
     * at its centroid.
     */
    static Bitmap lowPoly(Bitmap src, int pointCount, long seed) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
        }
        ArrayList<int[]> edges = new ArrayList<>();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int gx = -grey[(y - 1) * w + x - 1] - 2 * grey[y * w + x - 1] - grey[(y + 1) * w + x - 1]
                        + grey[(y - 1) * w + x + 1] + 2 * grey[y * w + x + 1] + grey[(y + 1) * w + x + 1];
                int gy = -grey[(y - 1) * w + x - 1] - 2 * grey[(y - 1) * w + x] - grey[(y - 1) * w + x + 1]
                        + grey[(y + 1) * w + x - 1] + 2 * grey[(y + 1) * w + x] + grey[(y + 1) * w + x + 1];
                if (gx * gx + gy * gy > 100 * 100) {
                    edges.add(new int[]{x, y});
                }
            }
        }
        java.util.Random random = new java.util.Random(seed);
        ArrayList<double[]> points = new ArrayList<>();
        int edgePoints = Math.min(edges.size(), pointCount * 4 / 5);
        for (int i = 0; i < edgePoints; i++) {
            int[] e = edges.get(random.nextInt(edges.size()));
            points.add(new double[]{e[0], e[1]});
        }
        for (int i = edgePoints; i < pointCount; i++) {
            points.add(new double[]{random.nextInt(w), random.nextInt(h)});
        }
        int steps = 8;
        for (int i = 0; i <= steps; i++) {
            double fx = (w - 1) * i / (double) steps;
            double fy = (h - 1) * i / (double) steps;
            points.add(new double[]{fx, 0});
            points.add(new double[]{fx, h - 1});
            if (i > 0 && i < steps) {
                points.add(new double[]{0, fy});
                points.add(new double[]{w - 1, fy});
            }
        }
        ArrayList<int[]> triangles = triangulate(points);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        // Thin slivers along the border can be left out by the triangulation (collinear border
        // points); the picture underneath keeps them from showing as holes.
        canvas.drawBitmap(src, 0, 0, null);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1f);
        android.graphics.Path path = new android.graphics.Path();
        for (int[] t : triangles) {
            double[] a = points.get(t[0]), b = points.get(t[1]), c = points.get(t[2]);
            int cx = (int) Math.max(0, Math.min(w - 1, (a[0] + b[0] + c[0]) / 3));
            int cy = (int) Math.max(0, Math.min(h - 1, (a[1] + b[1] + c[1]) / 3));
            paint.setColor(pixels[cy * w + cx] | 0xff000000);
            path.reset();
            path.moveTo((float) a[0], (float) a[1]);
            path.lineTo((float) b[0], (float) b[1]);
            path.lineTo((float) c[0], (float) c[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
        return out;
    }

    /** Bowyer-Watson Delaunay triangulation; returns triangles as index triples into points. */
    static ArrayList<int[]> triangulate(ArrayList<double[]> points) {
        int n = points.size();
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (double[] p : points) {
            minX = Math.min(minX, p[0]); minY = Math.min(minY, p[1]);
            maxX = Math.max(maxX, p[0]); maxY = Math.max(maxY, p[1]);
        }
        double d = Math.max(maxX - minX, maxY - minY) * 20 + 1;
        double midX = (minX + maxX) / 2, midY = (minY + maxY) / 2;
        ArrayList<double[]> all = new ArrayList<>(points);
        all.add(new double[]{midX - d, midY - d});
        all.add(new double[]{midX, midY + d});
        all.add(new double[]{midX + d, midY - d});
        ArrayList<int[]> tris = new ArrayList<>();
        tris.add(new int[]{n, n + 1, n + 2});
        for (int i = 0; i < n; i++) {
            double px = all.get(i)[0], py = all.get(i)[1];
            ArrayList<int[]> bad = new ArrayList<>();
            for (int[] t : tris) {
                if (inCircumcircle(all.get(t[0]), all.get(t[1]), all.get(t[2]), px, py)) {
                    bad.add(t);
                }
            }
            // The hole's boundary: edges that belong to exactly one bad triangle.
            ArrayList<int[]> boundary = new ArrayList<>();
            for (int[] t : bad) {
                for (int k = 0; k < 3; k++) {
                    int e0 = t[k], e1 = t[(k + 1) % 3];
                    boolean shared = false;
                    for (int[] o : bad) {
                        if (o == t) {
                            continue;
                        }
                        for (int m = 0; m < 3; m++) {
                            int o0 = o[m], o1 = o[(m + 1) % 3];
                            if ((o0 == e0 && o1 == e1) || (o0 == e1 && o1 == e0)) {
                                shared = true;
                                break;
                            }
                        }
                        if (shared) {
                            break;
                        }
                    }
                    if (!shared) {
                        boundary.add(new int[]{e0, e1});
                    }
                }
            }
            tris.removeAll(bad);
            for (int[] e : boundary) {
                tris.add(new int[]{e[0], e[1], i});
            }
        }
        ArrayList<int[]> result = new ArrayList<>();
        for (int[] t : tris) {
            if (t[0] < n && t[1] < n && t[2] < n) {
                result.add(t);
            }
        }
        return result;
    }

    private static boolean inCircumcircle(double[] a, double[] b, double[] c, double px, double py) {
        double ax = a[0] - px, ay = a[1] - py;
        double bx = b[0] - px, by = b[1] - py;
        double cx = c[0] - px, cy = c[1] - py;
        double det = (ax * ax + ay * ay) * (bx * cy - cx * by)
                - (bx * bx + by * by) * (ax * cy - cx * ay)
                + (cx * cx + cy * cy) * (ax * by - bx * ay);
        double orient = (b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]);
        return orient > 0 ? det > 0 : det < 0;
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
            String savedPath = DialogUtils.saveBitmap(this, bitmap, "/示例应用/LowPoly图片/",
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
