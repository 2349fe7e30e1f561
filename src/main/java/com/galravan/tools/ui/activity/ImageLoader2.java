package com.galravan.tools.ui.activity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

/**
 * Final step of the app's Glide image loads (an image URL into an ImageView): takes the prepared
 * request and, when {@code cache} is true, keeps both the original and the decoded image in
 * Glide's disk cache so list rows and preview dialogs re-show it without downloading again.
 * The caller then calls into(imageView).
 */
public class ImageLoader2 {

    private ImageLoader2() {
    }

    public static <T> RequestBuilder<T> load(boolean cache, RequestBuilder<T> request) {
        return request.diskCacheStrategy(cache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
    }

    public static <T> RequestBuilder<T> apply(boolean cache, RequestBuilder<T> request) {
        return load(cache, request);
    }

    public static <T> RequestBuilder<T> applyOptions(boolean cache, RequestBuilder<T> request) {
        return load(cache, request);
    }

    public static <T> RequestBuilder<T> configure(boolean cache, RequestBuilder<T> request) {
        return load(cache, request);
    }

    public static <T> RequestBuilder<T> prepare(boolean cache, RequestBuilder<T> request) {
        return load(cache, request);
    }

    /** For a load already started with into(...): hands the target back unchanged. */
    public static <T extends Target<?>> T handleTarget(boolean cache, T target) {
        return target;
    }
}
