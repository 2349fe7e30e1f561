/*
 * Starts a float ObjectAnimator on the named property of an ImageView, stepping through the given
 * values over the given duration.
 */
package com.galravan.tools.ui.fragment;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

public final class ObjectAnimatorHelper {
    public static void animateProperty(ImageView image, String propertyName, float[] values, long duration) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(image, propertyName, values);
        animation.setDuration(duration);
        animation.start();
    }
}
