/* Stand-in for MobSDK (com.mob, MobTech), a vendor SDK that no registry serves: holds the app context and
 * the privacy-policy answer; nothing is reported anywhere. */
package com.mob;

import android.annotation.SuppressLint;
import android.content.Context;

public final class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The app context (the running Application when init was not called). */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // no application yet
            }
        }
        return context;
    }

    /** Records the user's answer to the privacy policy; callback (may be null) is not called. */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
