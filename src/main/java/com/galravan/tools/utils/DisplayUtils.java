/*
 * Converts between dp and pixels using the display density and reads the default display's size in
 * pixels, each call going through the application context of the given Context.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    public static int dpToPx(Context mContext, float dp) {
        float scale = mContext.getApplicationContext()
                .getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5, plus 0.5 is 28.
        return (int)(dp * scale + 0.5f);
    }

    public static int pxToDp(Context mContext, float px) {
        float scale = mContext.getApplicationContext()
                .getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, which becomes 10.
        return (int)(px / scale + 0.5f);
    }

    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height each come from a fresh DisplayMetrics filled for the default display.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

}
