package com.galravan.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for the long-picture composer: image sizes read from file headers, scaling, and a
 * temporary folder where the stitched picture is written before it is compressed.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The folder for intermediate files; cleared by {@link #clearTestDir()}. */
    private static File tempDir() {
        File dir = new File(System.getProperty("java.io.tmpdir", "/tmp"), "long_picture_test");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Width and height of the image file at path, read without decoding its pixels; {0, 0} if unreadable. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Height divided by width of the image file at path; 0 if unreadable. */
    public static float getImageAspectRatio(String path) {
        int[] size = getImageSize(path);
        if (size[0] <= 0) {
            return 0f;
        }
        return (float) size[1] / size[0];
    }

    /** Scales src to the given width, keeping its aspect ratio. Null in, null out. */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int width) {
        if (src == null || width <= 0 || src.getWidth() <= 0) {
            return src;
        }
        int height = Math.max(1, Math.round((float) src.getHeight() * width / src.getWidth()));
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /** Scales bitmap to exactly width x height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Writes bitmap as PNG into the temporary folder and returns the file's path. */
    public static String saveBitmapToTemp(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap == null");
        }
        File file = new File(tempDir(), "long_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
        }
        return file.getAbsolutePath();
    }

    /** Deletes every file in the temporary folder. */
    public static void clearTestDir() {
        File[] files = tempDir().listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }
}
