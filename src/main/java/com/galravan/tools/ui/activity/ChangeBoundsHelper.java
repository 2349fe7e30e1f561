/*
 * Starts a ChangeBounds transition on the given group, so later size and position changes there
 * are animated.
 */
package com.galravan.tools.ui.activity;

import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

public final class ChangeBoundsHelper {
    public static void beginChangeBounds(ViewGroup changeBounds) {
        TransitionManager.beginDelayedTransition(changeBounds, new ChangeBounds());
    }
}
