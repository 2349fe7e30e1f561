/*
 * Bitmap helpers: Base64-to-Bitmap and file-to-Base64 conversion, a mosaic that repaints the image
 * as solid squares, and a text watermark that draws one character per square. mosaic and
 * watermarkText share one pattern. Each cuts the source into blocks of the given size, collects
 * each block's pixels with getPixels and averages them with averageColor. It then paints that
 * colour onto a new ARGB_8888 bitmap whose sides are rounded down to a whole number of blocks.
 */
package com.galravan.tools.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils2 {

    // 解码 Base64 字符串为 Bitmap
    public static Bitmap decodeBase64(String base64String){
        // Base64.DEFAULT accepts line-broken input; decodeByteArray returns null when the bytes
        // are not a decodable image.
        byte[] bs = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bs, 0, bs.length);
    }

    // 计算像素数组的平均颜色
    private static int averageColor(final int[] colors) {
        int r = 0, g = 0, b = 0;
        for (int color : colors) {
            // Each channel is masked and shifted out of the packed ARGB int and summed; alpha is
            // ignored and the result is always opaque.
            r += (color & 0x00ff0000) >> 16;
            g += (color & 0x0000ff00) >> 8;
            b += (color & 0x000000ff);
        }
        // The mean is over the whole array length, including any entries getPixels left at zero; a
        // red sum of 32 over 3 entries rounds to 11.
        final int amount = colors.length;
        return Color.argb(255, Math.round((float) r / amount), Math.round((float) g / amount),
                Math.round((float) b / amount));
    }

    // 将图片打上马赛克
    public static Bitmap mosaic(final Bitmap sources, final int space) {
        if (sources == null) {
            throw new IllegalArgumentException("Bitmap cannot be null.");
        }

        final int WIDTH = sources.getWidth();
        final int HEIGHT = sources.getHeight();

        // Each side is cut down to a multiple of space, so width 105 with space 10 gives 100;
        // space must be non-zero.
        final Bitmap newFigure = Bitmap.createBitmap(
                sources.getWidth() % space == 0 ? sources.getWidth() : (sources.getWidth() / space * space),
                sources.getHeight() % space == 0 ? sources.getHeight() : (sources.getHeight() / space * space),
                Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(newFigure);
        canvas.drawColor(0x00000fff);

        // Blocks are walked over the full source size, and squares reaching past the smaller
        // output bitmap are clipped by the canvas.
        for (int y = 0; y < HEIGHT; y+=space) {
            for (int x = 0; x < WIDTH; x+=space) {
                final int[] pixels = getPixels(sources, x, y, space, space);
                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(averageColor(pixels));
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y, x + space, y + space, paint);
            }
        }
        return newFigure;
    }

    // 获取 Bitmap 的像素数组
    private static int[] getPixels(final Bitmap sources, final int xStart, final int yStart,
                                   final int width, final int height) {
        // The array is sized for a full block, but the loops stop at the bitmap edge, so a partial
        // block at the right or bottom edge leaves trailing zeros.
        final int[] pixels = new int[width * height];
        int pos = 0;
        for (int y = yStart; y < (yStart + height) && y < sources.getHeight(); y++) {
            for (int x = xStart; x < (xStart + width) && x < sources.getWidth(); x++) {
                pixels[pos++] = sources.getPixel(x, y);
            }
        }
        return pixels;
    }

    public static String fileToBase64(String filePath) {
        // Returns null for an empty path and whenever opening or reading fails, the exception
        // being only printed.
        if (TextUtils.isEmpty(filePath)) return null;
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(filePath);
            // The buffer is sized by available() and filled with a single read call; NO_WRAP keeps
            // the Base64 output on one line.
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when reading throws.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    // 水印文字
    public static Bitmap watermarkText( final Bitmap sources, final int color,
                                        final String waterMaskName,final int type) {
        if (sources == null) {
            throw new IllegalArgumentException("Bitmap cannot be null.");
        }

        final int WIDTH = sources.getWidth();
        final int HEIGHT = sources.getHeight();

        // Same rounding as mosaic, with type as the block size in pixels.
        final Bitmap newFigure = Bitmap.createBitmap(
                sources.getWidth() % type == 0 ? sources.getWidth() : (sources.getWidth() / type * type),
                sources.getHeight() % type == 0 ? sources.getHeight() : (sources.getHeight() / type * type),
                Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(newFigure);
        // Unlike mosaic, the whole background is first filled with the caller's colour.
        canvas.drawColor(color);

        int index = 0;
        for (int y = 0; y < HEIGHT; y += type) {
            for (int x = 0; x < WIDTH; x += type) {
                final int[] pixels = getPixels(sources, x, y, type, type);
                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(averageColor(pixels));
                // The text size equals the block size, so each glyph roughly fills its block.
                float textSize = type;
                paint.setTextSize(textSize);
                // 文字基线偏移
                float offset = -paint.getFontMetrics().ascent;
                // Blocks take the name's characters in row order and wrap round, so a three-letter
                // name repeats every three blocks; the name must be non-empty.
                canvas.drawText(String.valueOf(waterMaskName.charAt(index)), x, y + offset, paint);
                index++;
                if (index == waterMaskName.length()) {
                    index = 0;
                }
            }
        }
        return newFigure;
    }

    private static void logMessage(String msg) {
        // Prints to standard output behind a fixed prefix.
        System.out.println("-------->Utils:" + msg);
    }

}
