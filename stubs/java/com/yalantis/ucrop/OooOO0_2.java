/* Stand-in for uCrop (com.yalantis.ucrop, as bundled with PictureSelector), which no registry serves: the
 * image loader the crop screen uses for its preview. The code only names it by its minified name. */
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface OooOO0_2 {
    /** Loads the image at url into imageView. */
    void OooO00o(Context context, String url, ImageView imageView);

    /** Loads source as a Bitmap no larger than maxWidth x maxHeight and hands it to call. */
    void OooO0O0(Context context, Uri source, int maxWidth, int maxHeight, OooO00o_2<Bitmap> call);

    /** Receives a loaded result. */
    interface OooO00o_2<T> {
        void onCall(T result);
    }
}
