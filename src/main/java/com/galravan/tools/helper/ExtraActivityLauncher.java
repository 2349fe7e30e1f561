package com.galravan.tools.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Launches a screen with a single string extra (the browser pages opened by address only).
 */
public final class ExtraActivityLauncher {

    private ExtraActivityLauncher() {
    }

    public static void launchWithExtra(Context context, Class<?> activityClass, String key, String value) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, value);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
