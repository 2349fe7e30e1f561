/*
 * Starts an AutoTransition on the given group, animating its child layout changes made on the next
 * frame.
 */
package com.galravan.tools.ui.activity;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class AutoTransitionHelper {

    public static void beginAutoTransition(ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup, new AutoTransition());
    }
}
