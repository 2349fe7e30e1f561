package com.galravan.tools.ui.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Map;

/**
 * Glide request for the image URL stored under a key of a list row (a map parsed from JSON),
 * with a low-resolution thumbnail (sizeMultiplier, e.g. 0.1f) shown while the full image loads.
 * The caller adds priority etc. and calls into(imageView).
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static RequestBuilder<Drawable> load(Map<String, ?> item, String key, RequestManager glide, float sizeMultiplier) {
        return glide.load(String.valueOf(item.get(key))).thumbnail(sizeMultiplier);
    }

    public static RequestBuilder<Drawable> loadImage(Map<String, ?> item, String key, RequestManager glide, float sizeMultiplier) {
        return load(item, key, glide, sizeMultiplier);
    }

    public static RequestBuilder<Drawable> loadThumbnail(Map<String, ?> item, String key, RequestManager glide, float sizeMultiplier) {
        return load(item, key, glide, sizeMultiplier);
    }
}
