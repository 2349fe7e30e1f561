package com.galravan.tools.ui.widget;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dimension values (dp, sp, ...) to pixels with the context's display metrics.
 */
public class DensityUtils {

    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
