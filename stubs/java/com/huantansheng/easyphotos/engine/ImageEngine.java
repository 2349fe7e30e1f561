/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: the image loader the app
 * hands to EasyPhotos (media.ImageLoader implements it with Glide). */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void load(Context context, Uri uri, ImageView imageView);

    void loadGif(Context context, Uri uri, ImageView imageView);

    void loadSimple(Context context, Uri uri, ImageView imageView);

    /** Loads uri as a Bitmap of about width x height; may block, so it runs off the main thread. */
    Bitmap loadBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
