package com.calvevan.yfoo.advertising.utils;

import android.content.Context;

/**
 * Looks up resources of the running application by name.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The id of the drawable called {@code name} in the application's package, or 0 when there is
     * none (or no application is running yet).
     */
    public static int getDrawableId(String name) {
        Context context = currentApplication();
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
