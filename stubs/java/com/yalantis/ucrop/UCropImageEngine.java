/* Stand-in for uCrop (com.yalantis.ucrop, as bundled with PictureSelector), which no registry serves: the
 * image loader the crop screen uses for its preview. */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    /** Loads the image at url into imageView. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads source as a Bitmap no larger than maxWidth x maxHeight and hands it to call. */
    void loadImage(Context context, Uri source, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    /** Receives a loaded result. */
    interface OnCallbackListener<T> {
        void onCall(T result);
    }
}
