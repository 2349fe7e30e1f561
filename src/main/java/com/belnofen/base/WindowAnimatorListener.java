/*
 * Animation update listener pairing window layout parameters with an activity, with the per-frame
 * work left to native onAnimationUpdate.
 */
package com.belnofen.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.WindowManager;

import com.nmmedit.protect.NativeUtil;

public final class WindowAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final WindowManager.LayoutParams layoutParams;
    public final Activity activity;

    static {
        NativeUtil.classes4Init0(72);
    }

    public WindowAnimatorListener(WindowManager.LayoutParams layoutParams, Activity activity) {
        this.layoutParams = layoutParams;
        this.activity = activity;
    }

    @Override
    public final native void onAnimationUpdate(ValueAnimator va);
}
