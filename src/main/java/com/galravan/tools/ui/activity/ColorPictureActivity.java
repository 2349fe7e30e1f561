package com.galravan.tools.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.galravan.tools.utils.ImageUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 纯色图制作: makes a single-colour picture. ys opens the colour picker (ys1 shows the colour),
 * seekbar1 / seekbar2 set width / height in pixels (1..MAX_SIZE), img previews it and the menu
 * saves it to the gallery.
 */
public class ColorPictureActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ys)
    public MaterialCardView ys;
    @BindView(R.id.ys1)
    public MaterialCardView ys1;
    @BindView(R.id.img)
    public ImageView img;
    /** Width in pixels. */
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    /** Height in pixels. */
    @BindView(R.id.seekbar2)
    public DiscreteSeekBar seekbar2;

    public static final int MAX_SIZE = 2000;
    private static final int MENU_SAVE = 0;

    private int color = Color.parseColor("#2196F3");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.纯色图制作));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        seekbar1.setMax(MAX_SIZE);
        seekbar2.setMax(MAX_SIZE);
        seekbar1.setProgress(1080);
        seekbar2.setProgress(1080);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        seekbar1.setOnSeekBarChangeListener(listener);
        seekbar2.setOnSeekBarChangeListener(listener);

        ys.setOnClickListener(v -> ColorPickerDialogBuilder
                .with(v.getContext())
                .setTitle(getString(R.string.背景颜色))
                .setInitialColor(color)
                .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setDensity(12)
                .setPositiveButton(getString(R.string.确定), (di, picked, integers) -> {
                    color = picked;
                    updatePreview();
                })
                .setNegativeButton(getString(R.string.取消), (di, i) -> {
                })
                .setShowEdit(true)
                .setShowAlpha(true)
                .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                .create()
                .show());
        updatePreview();
    }

    /** A width×height bitmap filled with color, or null when a side is 0 or above MAX_SIZE. */
    public static Bitmap makePicture(int width, int height, int color) {
        if (width <= 0 || height <= 0 || width > MAX_SIZE || height > MAX_SIZE) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void updatePreview() {
        ys1.setCardBackgroundColor(color);
        int w = seekbar1.getProgress();
        int h = seekbar2.getProgress();
        toolbar.setSubtitle(w + " × " + h);
        // The preview is scaled down so large sizes stay cheap; only the saved picture is full size.
        int pw = Math.max(1, w / 10);
        int ph = Math.max(1, h / 10);
        img.setImageBitmap(makePicture(pw, ph, color));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SAVE, 0, "保存图片")
                .setIcon(R.drawable.ic_twotone_save_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        Bitmap bitmap = makePicture(seekbar1.getProgress(), seekbar2.getProgress(), color);
        if (bitmap == null) {
            ToastUtils2.show("图片的宽和高不能为0");
            return;
        }
        try {
            ImageUtils.saveImageToGallery(this, bitmap);
            ToastUtils2.show(getString(R.string.保存成功));
        } catch (Exception e) {
            ToastUtils2.show("保存失败:" + e.getMessage());
        }
    }
}
