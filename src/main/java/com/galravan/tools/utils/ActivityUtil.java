package com.galravan.tools.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Checks before touching a context, e.g. before an image load into a view.
 */
public class ActivityUtil {

    /** False for null, or for an Activity (behind the context) that is finishing or destroyed. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = ActivityFinder.findActivity(context);
        if (activity == null) {
            return true;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
