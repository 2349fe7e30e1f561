package com.galravan.tools.ui.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Map;

/**
 * Starts a Glide load of the image whose address a parsed JSON row holds under a key, with a
 * scaled-down thumbnail shown first.
 */
public final class ThumbnailLoader {

    private ThumbnailLoader() {
    }

    /**
     * Loads String.valueOf(item.get(key)) with a thumbnail of sizeMultiplier times the full size
     * (0.1f loads a tenth-size preview first). The caller adds options and calls into(...).
     */
    public static RequestBuilder<Drawable> load(Map<String, Object> item, String key, RequestManager requestManager, float sizeMultiplier) {
        Object url = item == null ? null : item.get(key);
        return requestManager.load(url == null ? null : String.valueOf(url)).thumbnail(sizeMultiplier);
    }
}
