/*
 * Starts an activity of the given class and passes value as a single string extra, which the
 * started activity reads back under the same key.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    public static void startActivityWithExtra(Context context, Class activityClass, String key, String value) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }
}
