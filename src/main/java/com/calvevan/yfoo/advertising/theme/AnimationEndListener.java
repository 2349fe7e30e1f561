/*
 * Animator listener that keeps a DelayedTask and an int, both fixed at construction, and handles
 * only the end of an animation, in native code.
 */
package com.calvevan.yfoo.advertising.theme;

import android.animation.Animator;

import com.nmmedit.protect.NativeUtil;

class AnimationEndListener extends SimpleAnimatorListener {
    /**
     * Fixed per instance, so each different value needs a new listener.
     */
    public final int value;
    public final DelayedTask delayedTask;

    static {
        NativeUtil.classes4Init0(334);
    }

    public AnimationEndListener(DelayedTask delayedTask, int value) {
        this.delayedTask = delayedTask;
        this.value = value;
    }

    @Override
    public native void onAnimationEnd(Animator animation);
}
