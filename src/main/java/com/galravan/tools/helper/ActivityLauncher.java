/*
 * Starts an activity of the given class from the given context, using an explicit intent that
 * carries no extras.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    public static void launchActivity(Context context, Class activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
