/*
 * Runnable that keeps an ImageView and a Bitmap together in final fields, so its native run method
 * has both when it executes.
 */
package com.calvevan.yfoo.advertising.client;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nmmedit.protect.NativeUtil;

class ImageRunnable implements Runnable {
    static {
        NativeUtil.classes4Init0(151);
    }

    public final ImageView view;
    public final Bitmap bitmap;

    public ImageRunnable(ImageView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public native void run();
}
