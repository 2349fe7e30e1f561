package com.galravan.tools.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flask.colorpicker.ColorPickerView;
import com.galravan.tools.R;
import com.galravan.tools.ui.widget.PaletteView;
import com.galravan.tools.utils.ColorPickerDialogBuilder;
import com.galravan.tools.utils.ImageUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 简易画板: a PaletteView to draw on with five tool cards: card1 pen (a second tap picks the pen
 * colour), card2 eraser, card3 undo, card4 redo, card5 clear. The menu saves the drawing to the
 * gallery.
 */
public class DrawActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.paletteView)
    public PaletteView paletteView;
    /** Pen; tapped again while the pen is active, picks the pen colour. */
    @BindView(R.id.card1)
    public MaterialCardView card1;
    /** Eraser. */
    @BindView(R.id.card2)
    public MaterialCardView card2;
    /** Undo. */
    @BindView(R.id.card3)
    public MaterialCardView card3;
    /** Redo. */
    @BindView(R.id.card4)
    public MaterialCardView card4;
    /** Clear. */
    @BindView(R.id.card5)
    public MaterialCardView card5;

    private static final int MENU_SAVE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        toolbar.setTitle(getString(R.string.简易画板));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        card1.setCheckable(true);
        card2.setCheckable(true);
        paletteView.setCallback(this::updateButtons);
        card1.setOnClickListener(v -> {
            if (paletteView.getMode() == PaletteView.Mode.DRAW) {
                pickPenColor();
            } else {
                paletteView.setMode(PaletteView.Mode.DRAW);
                updateButtons();
            }
        });
        card2.setOnClickListener(v -> {
            paletteView.setMode(PaletteView.Mode.ERASER);
            updateButtons();
        });
        card3.setOnClickListener(v -> {
            if (!paletteView.canUndo()) {
                ToastUtils2.show("没有可以撤销的内容");
                return;
            }
            paletteView.undo();
        });
        card4.setOnClickListener(v -> {
            if (!paletteView.canRedo()) {
                ToastUtils2.show("没有可以恢复的内容");
                return;
            }
            paletteView.redo();
        });
        card5.setOnClickListener(v -> {
            if (!paletteView.canUndo()) {
                ToastUtils2.show("画板已经是空的");
                return;
            }
            paletteView.clear();
        });
        updateButtons();
    }

    /** Marks the active tool and dims undo/redo when there is nothing to undo or redo. */
    private void updateButtons() {
        boolean drawing = paletteView.getMode() == PaletteView.Mode.DRAW;
        card1.setChecked(drawing);
        card2.setChecked(!drawing);
        card3.setAlpha(paletteView.canUndo() ? 1f : 0.4f);
        card4.setAlpha(paletteView.canRedo() ? 1f : 0.4f);
    }

    private void pickPenColor() {
        ColorPickerDialogBuilder
                .with(this)
                .setTitle("画笔颜色")
                .setInitialColor(paletteView.getPenColor())
                .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                .setDensity(12)
                .setPositiveButton(getString(R.string.确定), (di, color, integers) -> paletteView.setPenColor(color))
                .setNegativeButton(getString(R.string.取消), (di, i) -> {
                })
                .setShowEdit(true)
                .setShowAlpha(false)
                .setColorEditTextColor(getResources().getColor(R.color.editTextColor))
                .create()
                .show();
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
        if (!paletteView.canUndo()) {
            ToastUtils2.show("画板是空的,请先画点什么");
            return;
        }
        try {
            Bitmap bitmap = paletteView.snapshot();
            ImageUtils.saveImageToGallery(this, bitmap);
            ToastUtils2.show(getString(R.string.保存成功));
        } catch (Exception e) {
            ToastUtils2.show("保存失败:" + e.getMessage());
        }
    }
}
