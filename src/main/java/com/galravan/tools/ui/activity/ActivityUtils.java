package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galravan.tools.utils.DialogUtils;

/**
 * Sends the media-scanner broadcast for a saved file from the activity that shows the view, closes
 * the loading dialog, and returns that activity, so the "saved" banner can be shown on it.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity resolveActivity(Activity activity, Intent intent, View view) {
        activity.sendBroadcast(intent);
        DialogUtils.dismissCurrentDialog();
        return activity;
    }
}
