/*
 * Static helpers for packed ARGB color ints built on android.graphics.Color: random colors within
 * fixed channel ranges, inversion, linear blending between two colors, bit masking, hex
 * formatting, and a middle-element lookup over an Integer array. Every method is stateless, and
 * the random ones create a new Random on each call.
 */
package com.galravan.tools.utils;

import android.graphics.Color;

import java.util.Random;

public class ColorUtils2 {

    public static int randomArgbColor() {
        int minAlpha = 30;
        int maxAlphaIncrement = 100 - minAlpha;
        int minRgb = 50;
        int maxRgbIncrement = 200 - minRgb;

        Random random = new Random();

        // Alpha falls in 30..99 (nextInt(70) + 30) and each of red, green and blue in 50..199
        // (nextInt(150) + 50).
        return Color.argb(random.nextInt(maxAlphaIncrement) + minAlpha, random.nextInt(maxRgbIncrement) +
                minRgb, random.nextInt(maxRgbIncrement) + minRgb, random.nextInt(maxRgbIncrement) + minRgb);
    }

    private static String twoDigitHex(int number) {
        // Left-pads with zeros and keeps the last two hex digits: 5 gives "005" then "05", and 255
        // gives "00ff" then "ff".
        String hex = "00" + Integer.toHexString(number);
        return hex.substring(hex.length() - 2, hex.length());
    }

    // 输出顺序为 #AABBGGRR
    public static String colorToHex(int color) {
        int aa = Color.alpha(color);
        int rr = Color.blue(color);
        int gg = Color.green(color);
        int bb = Color.red(color);
        // rr holds blue and bb holds red, so opaque pure red 0xFFFF0000 prints as "#ff0000ff".
        return "#" + twoDigitHex(aa) + twoDigitHex(rr) + twoDigitHex(gg) + twoDigitHex(bb);
    }

    public static int maskChannelBits(int color) {
        // Clears bits 1 and 5 of blue, green and red and leaves alpha alone: 0xFFFFFFFF becomes
        // 0xFFDDDDDD.
        final int mask = 0x22;
        //相当于将PNG24的像素点中固定的几位清0
        return color & (~(mask | (mask << 8) | (mask << 16)));
    }

    public static int invertColor(int color) {
        // The input alpha is dropped, so the result is always opaque.
        return Color.argb(255, 255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color));
    }

    public static int getMiddleValue(Integer[] arr) {
        Integer middle = findMiddleIndex(arr);
        // Returns -1 when the element at the chosen index is null, for example when the array
        // begins with null.
        if (middle == null || arr[middle] == null) {
            return -1;
        }
        return arr[middle];
    }

    public static int interpolateColor(int startColor, int endColor, float process) {
        int alpha = 255;

        //进度 0.0f---1.0f
        int startRed = Color.red(startColor);
        int startGreen = Color.green(startColor);
        int startBlue = Color.blue(startColor);

        int endRed = Color.red(endColor);
        int endGreen = Color.green(endColor);
        int endBlue = Color.blue(endColor);

        // Linear blend per channel, truncated toward zero: red going from 0 to 255 at process 0.5
        // gives 127. The alpha of both inputs is ignored, so the result is opaque.
        int curRed = (int) (startRed + ((endRed - startRed) * 1.0f * process));
        int curGreen = (int) (startGreen + ((endGreen - startGreen) * 1.0f * process));
        int curBlue = (int) (startBlue + ((endBlue - startBlue) * 1.0f * process));

        return Color.argb(alpha, curRed, curGreen, curBlue);
    }

    /**
     * Returns n / 2, where n is the count of leading non-null elements: five non-null items give
     * 2, [a, b, null] gives 1, and a leading null gives 0.
     */
    private static Integer findMiddleIndex(Integer[] arr) {
        Integer middle = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == null) {
                return middle;
            }
            middle = (i + 1) / 2;
        }
        return middle;
    }

    public static int randomRgbColor() {
        int min = 50;
        int max = 200;
        Random random = new Random();
        // Opaque color with each channel in 50..199.
        return Color.rgb(random.nextInt(max - min) + min, random.nextInt(max - min) + min, random.nextInt(max - min) + min);
    }
}
