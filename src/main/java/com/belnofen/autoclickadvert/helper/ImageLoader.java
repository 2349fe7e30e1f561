package com.belnofen.autoclickadvert.helper;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a drawable resource in an ImageView (the permission list's icons and marks).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, int resId, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }
}
