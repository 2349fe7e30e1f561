package com.belnofen.base.action;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Bodies of the {@link ResourceHost} methods.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static Drawable getDrawable(ResourceHost host, int id) {
        return ContextCompat.getDrawable(host.getContext(), id);
    }

    public static int getColor(ResourceHost host, int id) {
        return ContextCompat.getColor(host.getContext(), id);
    }

    @SuppressWarnings("unchecked")
    public static Object getSystemService(ResourceHost host, Class serviceClass) {
        return ContextCompat.getSystemService(host.getContext(), serviceClass);
    }
}
