/*
 * Cuts a bitmap into a grid of equal tiles on a background thread, with subclasses supplying the
 * column and row counts. The constructor sizes the whole grid in layout units as tile edges plus
 * the gaps between them. splitBitmap scales those units to the image's pixel size, so each tile is
 * cropped and the gap strips between tiles are left out. fitWidth and fitHeight shrink a box to
 * the grid's aspect ratio. Callers set the bitmap and callback first, then call splitAsync, and
 * the result comes back on the main thread.
 */
package com.galravan.tools.utils;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BitmapSplitter {

    // Gap between tiles and tile edge length in layout units
    private static final int GAP = 24;
    private static final int TILE_UNIT = 667;

    private SplitCallback callback;
    private Bitmap bitmap;
    private int tileWidth;
    private int tileHeight;

    public BitmapSplitter() {
        int column = getColumnCount();
        int row = getRowCount();
        tileWidth = TILE_UNIT * column + GAP * (column - 1);
        tileHeight = TILE_UNIT * row + GAP * (row - 1);
    }

    /**
     * Returns 1 when the given box is wider than the grid's ratio, -1 when it is narrower and 0
     * when they are equal.
     */
    private int compareAspectRatio(int width, int height) {
        double x = getTileWidth() * 1.0 / getTileHeight();
        double y = width * 1.0 / height;

        if (x < y) {
            return 1;
        } else if (x > y) {
            return -1;
        } else {
            return 0;
        }
    }

    @WorkerThread
    private List<Bitmap> splitBitmap(Bitmap bitmap) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int column = getColumnCount();
        int row = getRowCount();
        // Values are truncated to whole pixels. Example: an image 1000 px wide with three columns
        // gives tiles 667000 / 2049 = 325 px wide and gaps 24000 / 2049 = 11 px wide.
        int tileWidth = imageWidth * TILE_UNIT / this.tileWidth;
        int tileHeight = imageHeight * TILE_UNIT / this.tileHeight;
        int tileGapX = imageWidth * GAP / this.tileWidth;
        int tileGapY = imageHeight * GAP / this.tileHeight;
        List<Bitmap> bitmaps = new ArrayList<>();

        for (int i = 0; i < row; i++) {
            int y = (tileHeight + tileGapY) * i;

            for (int j = 0; j < column; j++) {
                // Each tile starts one tile plus one gap further along. Example: a 2049 px image
                // with three columns puts the third tile at x = (667 + 24) * 2 = 1382, and it ends
                // exactly at 2049.
                int x = (tileWidth + tileGapX) * j;
                Bitmap tile = Bitmap.createBitmap(bitmap, x, y, tileWidth, tileHeight);
                bitmaps.add(tile);
            }
        }
        return bitmaps;
    }

    private void notifySuccess(List<Bitmap> tiles) throws Throwable {
        if (callback != null) {
            // A null list is reported through onError, not onSuccess.
            if (tiles != null) {
                callback.onSuccess(bitmap, tiles);
            } else {
                callback.onError();
            }
        }
    }

    private void notifyError(Throwable e) throws Throwable {
        e.printStackTrace();
        if (callback != null) {
            callback.onError();
        }
    }

    public final int getTileWidth() {
        return tileWidth;
    }

    public final int getTileHeight() {
        return tileHeight;
    }

    public abstract int getColumnCount();

    public abstract int getRowCount();

    /**
     * Example: a 3x3 grid (2049 by 2049 units) and a 1000 by 500 box compare as 1, so the width
     * becomes 2049 * 500 / 2049 = 500.
     */
    public final int fitWidth(int width, int height) {
        switch (compareAspectRatio(width, height)) {
            case -1:
            case 0:
                return width;

            case 1:
                return getTileWidth() * height / getTileHeight();
            default:
                return 0;
        }
    }

    /**
     * Mirror of fitWidth: a box narrower than the grid has its height cut to width * tileHeight /
     * tileWidth, and otherwise the height is kept.
     */
    public final int fitHeight(int width, int height) {
        switch (compareAspectRatio(width, height)) {
            case 0:
            case 1:
                return height;

            case -1:
                return getTileHeight() * width / getTileWidth();
            default:
                return 0;
        }
    }

    public final BitmapSplitter setCallback(SplitCallback callback) {
        this.callback = callback;
        return this;
    }

    public final BitmapSplitter setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    @MainThread
    public final void splitAsync() {
        // The bitmap is read when this is called, and RxJava's just rejects null, so setBitmap
        // must be called with a bitmap first. Splitting runs on the computation scheduler, and
        // both callbacks run on the main thread.
        io.reactivex.rxjava3.core.Observable.just(bitmap)
                .map(this::splitBitmap)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifySuccess, this::notifyError);
    }

    public interface SplitCallback {

        void onSuccess(Bitmap source, List<Bitmap> tiles);

        void onError();
    }
}
