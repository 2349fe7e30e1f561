/*
 * Holds the single Application instance for static access. setApplication must run before
 * getContext, or getContext will throw.
 */
package app.settings;

import android.app.Application;
import android.content.Context;

public class AppContext {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

    public static void setApplication(Application application) {
        AppContext.application = application;
    }
}
