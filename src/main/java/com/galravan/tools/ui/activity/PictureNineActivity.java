package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.utils.BitmapSplitter;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格切图: picks a picture, cuts its centred square into a 3 x 3 grid (BitmapSplitter), shows
 * the nine tiles in order and saves them as nine numbered PNG files, ready for a 9-picture post.
 */
public class PictureNineActivity extends AppCompatActivity {

    private GridLayout grid;
    private final List<Bitmap> tiles = new ArrayList<>();

    /** The 3 x 3 grid. */
    static class NineSplitter extends BitmapSplitter {
        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public int getRowCount() {
            return 3;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_nine);
        Toolbar toolbar = findViewById(R.id.toolbar);
        grid = findViewById(R.id.grid);
        MaterialButton button1 = findViewById(R.id.button1);
        MaterialButton button2 = findViewById(R.id.button2);
        PictureToolKit.setupBar(this, toolbar, "九宫格切图");

        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnClickListener(v -> {
            if (tiles.isEmpty()) {
                PictureToolKit.alertNoPicture(this);
                return;
            }
            PictureToolKit.saveAll(this, tiles, "九宫格切图");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureToolKit.REQ_CD_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = PictureToolKit.pickedBitmap(this, data, 2048);
        if (bitmap != null) {
            split(bitmap);
        }
    }

    void split(Bitmap bitmap) {
        NineSplitter splitter = new NineSplitter();
        int w = splitter.fitWidth(bitmap.getWidth(), bitmap.getHeight());
        int h = splitter.fitHeight(bitmap.getWidth(), bitmap.getHeight());
        Bitmap fitted = PictureToolKit.scaleRegion(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h, w, h);
        splitter.setBitmap(fitted).setCallback(new BitmapSplitter.SplitCallback() {
            @Override
            public void onSuccess(Bitmap source, List<Bitmap> result) {
                tiles.clear();
                tiles.addAll(result);
                showTiles();
            }

            @Override
            public void onError() {
                ToastUtils2.showDefault("切图失败");
            }
        });
        splitter.splitAsync();
    }

    private void showTiles() {
        grid.removeAllViews();
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        int size = (getResources().getDisplayMetrics().widthPixels - gap * 8) / 3;
        for (Bitmap tile : tiles) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageBitmap(tile);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(gap, gap, gap, gap);
            grid.addView(view, lp);
        }
    }

    /** The tiles of the last split, row by row. */
    List<Bitmap> getTiles() {
        return tiles;
    }
}
