/*
 * Produces blurred, converted and downscaled bitmaps. fastBlur is a pure-Java stack blur over the
 * RGB channels. blurWithRenderScript does the same job through the platform's RenderScript blur
 * intrinsic and writes the result back into the given bitmap. drawableToBitmap renders a drawable
 * at its intrinsic size, and scaleBitmap shrinks a bitmap by an integer factor. The methods share
 * no state and can be called in any order.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.lang.reflect.Array;

/**
 * Holds static helpers only; nothing is kept between calls.
 */
public class BitmapUtils {

    /**
     * Stack blur: a horizontal pass fills separate channel arrays, then a vertical
     * pass writes the blurred channels back into the pixels, keeping their alpha.
     */
    public static Bitmap fastBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // With canReuseInBitmap set, the caller's bitmap is overwritten in place. Otherwise a
        // mutable copy in the same config is blurred, because setPixels requires a mutable bitmap.
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        // A radius below 1 returns null rather than the input, so callers must handle a null
        // result.
        if (radius < 1) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        // div is the window width in pixels, so radius 2 gives a window of 5.
        int div = radius + radius + 1;
        int[] red = new int[size];
        int[] green = new int[size];
        int[] blue = new int[size];
        int[] offsets = new int[Math.max(width, height)];
        // The weights run 1 up to radius+1 and back down to 1, so they total (radius+1)^2. For
        // radius 2, half is 3 and the weights 1,2,3,2,1 sum to 9.
        int half = (div + 1) >> 1;
        int divSum = half * half;
        int tableSize = divSum * 256;
        // This lookup table replaces a division. A weighted sum is at most 255*divSum, which is
        // below tableSize, so divTable[sum] equals sum/divSum. For radius 2 the table has 2304
        // entries, and the largest sum, 2295, maps to 255.
        int[] divTable = new int[tableSize];
        for (int i = 0; i < tableSize; i++) {
            divTable[i] = i / divSum;
        }
        // A circular buffer of div RGB triples holds the pixels currently inside the window.
        // stackPointer starts at radius, the center slot.
        int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{div, 3});
        int radiusPlusOne = radius + 1;
        // index walks every pixel row by row, and rowOffset is the index of the current row's
        // first pixel.
        int index = 0;
        int rowOffset = 0;
        for (int y = 0; y < height; y++) {
            int sumR = 0;
            int sumG = 0;
            int sumB = 0;
            int outR = 0;
            int outG = 0;
            int outB = 0;
            int inR = 0;
            int inG = 0;
            int inB = 0;
            // Primes the window for column 0. Positions left of the edge repeat the first pixel,
            // and each pixel is weighted by its closeness to the center. The out sums hold the
            // center and left half; the in sums hold the right half.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(i);
                sumR += entry[0] * weight;
                sumG += entry[1] * weight;
                sumB += entry[2] * weight;
                if (i > 0) {
                    inR += entry[0];
                    inG += entry[1];
                    inB += entry[2];
                } else {
                    outR += entry[0];
                    outG += entry[1];
                    outB += entry[2];
                }
            }
            int stackPointer = radius;
            // Each step emits the current sum, then subtracts the out sums so every left-half
            // entry loses one weight. It drops the oldest entry and loads the pixel radius+1 ahead
            // into that slot, adding the in sums. Finally it moves the new center from the in sums
            // to the out sums.
            for (int x = 0; x < width; x++) {
                red[index] = divTable[sumR];
                green[index] = divTable[sumG];
                blue[index] = divTable[sumB];
                sumR -= outR;
                sumG -= outG;
                sumB -= outB;
                int[] entry = stack[(stackPointer - radius + div) % div];
                outR -= entry[0];
                outG -= entry[1];
                outB -= entry[2];
                // Incoming column offsets are clamped to the last column. They are computed on the
                // first row only and reused for every later row.
                if (y == 0) {
                    offsets[x] = Math.min(x + radius + 1, maxX);
                }
                // Only the RGB bytes are extracted, so alpha takes no part in the blur.
                int pixel = pixels[rowOffset + offsets[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                inR += entry[0];
                inG += entry[1];
                inB += entry[2];
                sumR += inR;
                sumG += inG;
                sumB += inB;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer % div];
                outR += entry[0];
                outG += entry[1];
                outB += entry[2];
                inR -= entry[0];
                inG -= entry[1];
                inB -= entry[2];
                index++;
            }
            rowOffset += width;
        }
        // The vertical pass reads the horizontally blurred channel arrays, not the original
        // pixels.
        for (int x = 0; x < width; x++) {
            int sumR = 0;
            int sumG = 0;
            int sumB = 0;
            int outR = 0;
            int outG = 0;
            int outB = 0;
            int inR = 0;
            int inG = 0;
            int inB = 0;
            // rowStart begins radius rows above the top. Math.max clamps those positions to row 0
            // so the top pixel repeats, and rowStart stops advancing once i reaches maxY.
            int rowStart = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int position = Math.max(0, rowStart) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[position];
                entry[1] = green[position];
                entry[2] = blue[position];
                int weight = radiusPlusOne - Math.abs(i);
                sumR += red[position] * weight;
                sumG += green[position] * weight;
                sumB += blue[position] * weight;
                if (i > 0) {
                    inR += entry[0];
                    inG += entry[1];
                    inB += entry[2];
                } else {
                    outR += entry[0];
                    outG += entry[1];
                    outB += entry[2];
                }
                if (i < maxY) {
                    rowStart += width;
                }
            }
            int stackPointer = radius;
            int position = x;
            for (int y = 0; y < height; y++) {
                // Keeps each pixel's original alpha byte and replaces its RGB bytes with the
                // blurred values.
                pixels[position] = pixels[position] & ~0xffffff | divTable[sumR] << 16 | divTable[sumG] << 8 | divTable[sumB];
                sumR -= outR;
                sumG -= outG;
                sumB -= outB;
                int[] entry = stack[(stackPointer - radius + div) % div];
                outR -= entry[0];
                outG -= entry[1];
                outB -= entry[2];
                // Works like the horizontal offsets, but the clamped row is multiplied by width,
                // so offsets[y] is already a pixel index.
                if (x == 0) {
                    offsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source = offsets[y] + x;
                entry[0] = red[source];
                entry[1] = green[source];
                entry[2] = blue[source];
                inR += entry[0];
                inG += entry[1];
                inB += entry[2];
                sumR += inR;
                sumG += inG;
                sumB += inB;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                outR += entry[0];
                outG += entry[1];
                outB += entry[2];
                inR -= entry[0];
                inG -= entry[1];
                inB -= entry[2];
                position += width;
            }
        }
        // The result goes into either the input bitmap or its copy, depending on canReuseInBitmap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        // Opaque drawables get RGB_565, which has no alpha; all others get ARGB_8888.
        if (drawable.getOpacity() != PixelFormat.OPAQUE) {
            // Uses the intrinsic size. A drawable without one reports -1, and createBitmap rejects
            // non-positive sizes.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the bitmap's size before drawing; otherwise the drawable would paint
        // within whatever bounds it already had.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap blurWithRenderScript(Context context, Bitmap bitmap, int radius) {
        // The blurred output is copied back into bitmap, so the argument itself is changed and
        // returned. The intrinsic accepts radii above 0 up to 25 and works on 4-byte U8_4 pixels,
        // which matches ARGB_8888.
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);
        output.copyTo(bitmap);
        rs.destroy();
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int scale) {
        // A non-positive scale falls back to 10.
        if (scale <= 0) {
            scale = 10;
        }
        // Integer division truncates: a 95x40 bitmap at scale 10 becomes 9x4. A side shorter than
        // scale becomes 0, which createScaledBitmap rejects.
        int scaleWidth = bitmap.getWidth() / scale;
        int scaleHeight = bitmap.getHeight() / scale;
        // Passing false turns off filtering, so pixels are sampled nearest-neighbour.
        return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
    }
}
