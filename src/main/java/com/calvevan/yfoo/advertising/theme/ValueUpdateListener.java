/*
 * ValueAnimator update listener called on each animation frame. It pairs a DelayedTask, and
 * through it a Broswer, with an int fixed at construction, and handles each frame natively.
 */
package com.calvevan.yfoo.advertising.theme;

import android.animation.ValueAnimator;

import com.nmmedit.protect.NativeUtil;

class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int value;
    public final DelayedTask delayedTask;

    static {
        NativeUtil.classes4Init0(250);
    }

    public ValueUpdateListener(DelayedTask delayedTask, int value) {
        this.delayedTask = delayedTask;
        this.value = value;
    }

    @Override
    public native void onAnimationUpdate(ValueAnimator animation);

}
