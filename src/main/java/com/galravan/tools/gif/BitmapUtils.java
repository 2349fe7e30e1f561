/*
 * Bitmap helpers for reading pixels, comparing images, capturing views, shrinking and re-encoding,
 * scaling, and writing images to storage. The capture methods draw a view into a new ARGB_8888
 * bitmap and pass it to compressToWebp. That method consumes its input and returns a smaller
 * decoded copy, shrunk by a factor from computeSampleSize. saveBitmap relies on prepareFile to
 * create the target folder under the FileUtils storage root before writing.
 */
package com.galravan.tools.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.tools.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * 获取指定Bitmap的某个点的像素颜色值
     */
    public static int[] getPixelArgb(final Bitmap scaleBitmap, int pixelX, int pixelY) {
        // Returns {alpha, red, green, blue}, each 0 to 255. An opaque pure red pixel gives {255,
        // 255, 0, 0}, and coordinates outside the bitmap make getPixel throw.
        final int color = scaleBitmap.getPixel(pixelX, pixelY);
        final int alpha = Color.alpha(color);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        return new int[]{alpha, red, green, blue};
    }

    /**
     * The whole PNG is encoded into memory first, so the stream holds a full copy of the image.
     */
    public static InputStream toPngStream(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream); //压缩图片
        ByteArrayInputStream input = new ByteArrayInputStream(byteArrayOutputStream
                .toByteArray());
        return input;
    }

    /**
     * 方法描述：图片合并
     *
     * @param amimapImage bitmap
     * @param logo        logo
     * @return bitmap 返回合成后的bitmap
     */
    private static Bitmap overlayBitmap(Bitmap amimapImage, Bitmap logo) {
        // A missing input, or a logo wider or taller than the base, returns the base unchanged. A
        // zero-sized base returns null.
        if(null == amimapImage || null == logo){
            return amimapImage;
        }
        int amimapWidth = amimapImage.getWidth();
        int amimapHeight = amimapImage.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (amimapWidth == 0 || amimapHeight == 0) {
            return null;
        }
        if (amimapWidth < logoWidth || amimapHeight < logoHeight) {
            return amimapImage;
        }

        Bitmap newBitmap = Bitmap
                .createBitmap(amimapWidth, amimapHeight, Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(amimapImage, 0, 0, null);
            // Places the logo 5 px in from the bottom-right corner. A 100x80 base with a 20x10
            // logo draws it at (75, 65).
            canvas.drawBitmap(logo, amimapWidth - logoWidth - 5,
                    amimapHeight - logoHeight - 5, null);
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }

        return newBitmap;
    }

    public static Bitmap compressToWebp(Bitmap bitmap) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The factor is taken from the original size before the input is recycled. A factor of 2
        // decodes 4000x3000 as 2000x1500.
        options.inSampleSize = computeSampleSize(bitmap);
        ByteArrayOutputStream outputStream = null;
        int quality = 70;
        outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, outputStream);
        // The input is recycled here, so callers must not read or draw it after this call.
        bitmap.recycle();
        byte[] bytes = outputStream.toByteArray();
        outputStream.close();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return result;
    }

    /**
     * * 对比两幅图片的尺寸及对角线上的像素是否相同
     *
     * @return is same picture
     */
    public static boolean isSamePixels(Bitmap bitmapA, Bitmap bitmapB) {
        int widthA = bitmapA.getWidth();
        int heightA = bitmapA.getHeight();

        if (widthA != bitmapB.getWidth()) {
            return false;
        }
        if (heightA != bitmapB.getHeight()) {
            return false;
        }

        // Only the main diagonal is checked. A 100x50 pair compares pixels (0,0) through (49,49),
        // so differences elsewhere go unnoticed.
        int size = Math.min(widthA, heightA);

        for (int i = 0; i < size; i++) {
            if (bitmapA.getPixel(i, i) != bitmapB.getPixel(i, i)) {
                return false;
            }
        }

        return true;
    }

    // 按View自身测量的尺寸绘制，再压缩为位图
    public static Bitmap captureView(View view) {
        int w = 0, h = 0;
        int widthSpec = 0;
        int heightSpec = 0;

        // UNSPECIFIED lets the view report its own preferred size, ignoring any parent limits. A
        // zero result in either direction gives null.
        widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthSpec, heightSpec);
        w = view.getMeasuredWidth();
        h = view.getMeasuredHeight();

        if (w == 0 || h == 0) {
            return null;
        }

        view.layout(0, 0, w, h);

        Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        try {
            // On success the returned bitmap is the downsampled WebP copy, not the one just drawn.
            bitmap = BitmapUtils.compressToWebp(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static int computeSampleSize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Odd sides are rounded up to even before the ratio is taken.
        if (width % 2 == 1) {
            width += 1;
        }
        if (height % 2 == 1) {
            height += 1;
        }

        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = ((float) shortSide / longSide);
        // For 3000x4000 the ratio is 0.75 and the long side 4000 is below 4990, so the factor is
        // 2. For 1080x1920 the ratio is exactly 0.5625, so the second branch gives 1920/1280 = 1.
        // For 1000x3000 the ratio is about 0.333, giving ceil(3000 / 3840) = 1.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide >= 4990 && longSide < 10240) {
                return 4;
            } else {
                int tem = longSide / 1280;
                return tem == 0 ? 1 : tem;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            int tem = longSide / 1280;
            return tem == 0 ? 1 : tem;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    /**
     * Unlike captureView, uses the size from the view's last layout, so the view must already be
     * laid out. A zero size or any exception returns null.
     */
    public static Bitmap captureViewCompressed(View view) {
        Bitmap bitmap = null;
        try {
            int w = view.getWidth();
            int h = view.getHeight();
            if (w == 0 || h == 0) {
                return null;
            }
            Bitmap source = Bitmap.createBitmap(w, h, Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            view.draw(canvas);
            bitmap = BitmapUtils.compressToWebp(source);
        } catch (Exception e) {
            e.getStackTrace();
        }
        return bitmap;
    }

    //将位图以PNG格式保存到本地
    public static boolean saveBitmap(Context context, Bitmap wantToSave, String filePath, String fileName) {
        // Returns false only when opening or writing the file throws an IOException.
        try {
            File file = prepareFile(context, filePath, fileName);

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                wantToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @NonNull
    public static File prepareFile(Context context, String filePath, String fileName) {
        // 指定文件的存储路径
        if (!FileUtils.exists(FileUtils.getStorageRoot().concat(filePath))) {
            FileUtils.createDirectory(FileUtils.getStorageRoot().concat(filePath));
        }
        File baseDir = new File(FileUtils.getStorageRoot().concat(filePath));
        if (!baseDir.exists() && !baseDir.mkdirs()) {
            baseDir.mkdirs();
        }
        return new File(baseDir, fileName);
    }

    /**
     * The ratios scale each side, with filtering on. Ratios of 0.5 and 0.5 turn a 200x100 bitmap
     * into 100x50.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(ratioWidth, ratioHeight);

        Bitmap newBMP = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBMP;
    }
}
