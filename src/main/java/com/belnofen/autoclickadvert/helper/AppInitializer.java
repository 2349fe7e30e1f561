package com.belnofen.autoclickadvert.helper;

import android.app.Application;
import android.content.Context;

import app.settings.AppContext;

/**
 * Start-up of the auto-skip-ads module: hands the application to {@link AppContext}, which the
 * module's settings, paths and accessibility filters read.
 */
public class AppInitializer {

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            AppContext.setApplication((Application) app);
        } else if (context instanceof Application) {
            AppContext.setApplication((Application) context);
        }
    }
}
