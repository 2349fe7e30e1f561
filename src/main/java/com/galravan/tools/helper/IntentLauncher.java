package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen with one string extra, e.g. BrowserActivity with 网址=address or
 * BrowserToolsActivity with name=title.
 */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static void startActivityWithExtra(Context context, Class<?> activityClass, String key, String value) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, value);
        // A context that is not an Activity (application, service) can only start a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
