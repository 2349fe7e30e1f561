package com.galravan.tools.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.galravan.tools.R;

/**
 * Colours taken from the current theme.
 */
public class ColorUtils3 {

    /** Used when the theme names no primary colour: the app's colorPrimary (#3F51B5). */
    private static final int FALLBACK_PRIMARY = 0xFF3F51B5;

    /**
     * The theme's colorPrimary (the AppCompat attribute, else the platform's), or
     * {@link #FALLBACK_PRIMARY} if the theme sets neither.
     */
    public static int getThemePrimaryColor(Context context) {
        int[] attrs = {R.attr.colorPrimary, android.R.attr.colorPrimary};
        for (int attr : attrs) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(attr, value, true)) {
                if (value.resourceId != 0) {
                    return ContextCompat.getColor(context, value.resourceId);
                }
                return value.data;
            }
        }
        return FALLBACK_PRIMARY;
    }
}
