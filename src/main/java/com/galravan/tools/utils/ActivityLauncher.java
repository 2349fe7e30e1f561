package com.galravan.tools.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversions for custom views: dp and sp values to whole pixels.
 */
public class ActivityLauncher {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
