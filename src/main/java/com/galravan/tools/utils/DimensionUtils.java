/*
 * Converts dp values to pixels with the system display metrics rather than a given Context. The
 * dip methods repeat the dp ones, and the Int variants truncate, so 2.75 px becomes 2.
 */
package com.galravan.tools.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {
    private static final Resources resources = Resources.getSystem();
    
    public static float dpToPx(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics());
    }
    
    public static int dpToPxInt(float dpValue) {
        return (int) dpToPx(dpValue);
    }
    
    public static float dipToPx(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics());
    }
    
    public static int dipToPxInt(float dpValue) {
        return (int) dipToPx(dpValue);
    }
    
}
