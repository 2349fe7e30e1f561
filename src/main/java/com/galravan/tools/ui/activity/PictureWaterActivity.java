package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flask.colorpicker.ColorPickerView;
import com.galravan.tools.R;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.FileUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 图片水印: picks an image (xztp) and draws the typed text on it as a watermark, either once in
 * the lower right corner (first button of toggle) or tiled over the whole picture (second
 * button). seekbar1 sets the text size, seekbar2 the opacity, seekbar3 the rotation of the tiled
 * text; ys opens a colour picker whose choice shows on ys1. The menu's 保存图片 saves the result.
 */
public class PictureWaterActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.xztp)
    public MaterialButton xztp;
    @BindView(R.id.ys)
    public MaterialCardView ys;
    @BindView(R.id.ys1)
    public MaterialCardView ys1;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.toggle)
    public MaterialButtonToggleGroup toggle;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.seekbar2)
    public DiscreteSeekBar seekbar2;
    @BindView(R.id.seekbar3)
    public DiscreteSeekBar seekbar3;

    public final int REQ_CD_IMAGE = 101;
    private final Intent image = new Intent(Intent.ACTION_GET_CONTENT);
    private Bitmap source;
    private Bitmap result;
    private int color = Color.WHITE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_water);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("图片水印");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        image.setType("image/*");
        seekbar1.setMax(200);
        if (seekbar1.getProgress() == 0) {
            seekbar1.setProgress(40);
        }
        seekbar2.setMax(255);
        if (seekbar2.getProgress() == 0) {
            seekbar2.setProgress(160);
        }
        seekbar3.setMax(360);
        if (seekbar3.getProgress() == 0) {
            seekbar3.setProgress(330);
        }
        ys1.setCardBackgroundColor(color);
        if (toggle.getCheckedButtonId() == View.NO_ID && toggle.getChildCount() > 0) {
            toggle.check(toggle.getChildAt(0).getId());
        }

        xztp.setOnClickListener(view -> startActivityForResult(image, REQ_CD_IMAGE));
        ys.setOnClickListener(v -> ColorPickerDialogBuilder
                .with(v.getContext())
                .setTitle("水印颜色")
                .setInitialColor(color)
                .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setDensity(12)
                .setColorChangedListener(i -> {
                })
                .setPositiveButton(getString(R.string.确定), (di, picked, integers) -> {
                    this.color = picked;
                    ys1.setCardBackgroundColor(picked);
                    render();
                })
                .setNegativeButton(getString(R.string.取消), (di, i) -> {
                })
                .setShowEdit(true)
                .setShowAlpha(false)
                .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                .create()
                .show());
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                render();
            }
        });
        SeekBar.OnSeekBarChangeListener redraw = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    render();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                render();
            }
        };
        seekbar1.setOnSeekBarChangeListener(redraw);
        seekbar2.setOnSeekBarChangeListener(redraw);
        seekbar3.setOnSeekBarChangeListener(redraw);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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
            Bitmap bitmap = paths.isEmpty() ? null : FileUtils.decodeBitmap(paths.get(0), 2048, 2048);
            if (bitmap == null) {
                ToastUtils2.showDefault("图片读取失败");
                return;
            }
            source = bitmap;
            AutoTransitionHelper.beginAutoTransition(root);
            img.setVisibility(View.VISIBLE);
            render();
        }
    }

    private boolean isTiled() {
        int checked = toggle.getCheckedButtonId();
        if (checked == View.NO_ID) {
            return false;
        }
        View button = toggle.findViewById(checked);
        return button != null && toggle.indexOfChild(button) > 0;
    }

    private void render() {
        if (source == null) {
            return;
        }
        String text = textInputEditText.getText() == null ? "" : textInputEditText.getText().toString();
        result = drawWatermark(source, text, color, Math.max(8, seekbar1.getProgress()),
                seekbar2.getProgress(), seekbar3.getProgress(), isTiled());
        img.setImageBitmap(result);
    }

    /**
     * Draws text onto a copy of src. The size is scaled with the picture (relative to a 1080 px
     * wide image) so the same setting looks alike on small and large pictures.
     */
    static Bitmap drawWatermark(Bitmap src, String text, int color, int size, int alpha, int rotation, boolean tiled) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (TextUtils.isEmpty(text)) {
            return out;
        }
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setTextSize(size * out.getWidth() / 1080f);
        paint.setShadowLayer(2f, 1f, 1f, 0x55000000);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float margin = paint.getTextSize() / 2;
        if (!tiled) {
            canvas.drawText(text, out.getWidth() - bounds.width() - margin - bounds.left,
                    out.getHeight() - margin - bounds.bottom, paint);
            return out;
        }
        float stepX = bounds.width() + paint.getTextSize() * 2;
        float stepY = paint.getTextSize() * 4;
        float diagonal = (float) Math.hypot(out.getWidth(), out.getHeight());
        canvas.save();
        canvas.rotate(rotation, out.getWidth() / 2f, out.getHeight() / 2f);
        int row = 0;
        for (float y = -diagonal; y < diagonal * 1.5f; y += stepY, row++) {
            float offset = (row % 2) * stepX / 2;
            for (float x = -diagonal + offset; x < diagonal * 1.5f; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
        return out;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getTitle() != null && item.getTitle().toString().equals(getString(R.string.保存图片))) {
            save();
        }
        return super.onOptionsItemSelected(item);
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
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError("请输入水印文字");
            textInputLayout.setErrorEnabled(true);
            return;
        }
        final Bitmap bitmap = result;
        DialogUtils.showLoadingDialog(this);
        new Thread(() -> {
            String savedPath = DialogUtils.saveBitmap(this, bitmap, "/示例应用/图片水印/",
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
