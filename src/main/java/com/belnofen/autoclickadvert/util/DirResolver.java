package com.belnofen.autoclickadvert.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Names the app's folder on external storage: the app's label as the launcher shows it, with
 * characters a folder name can't hold replaced; the package name when there is no label.
 */
public final class DirResolver {

    private DirResolver() {
    }

    public static String resolve(Application application, String packageName) {
        String name = null;
        try {
            ApplicationInfo info = application.getApplicationInfo();
            CharSequence label = application.getPackageManager().getApplicationLabel(info);
            if (label != null) {
                name = label.toString().trim().replaceAll("[\\\\/:*?\"<>|]", "_");
            }
        } catch (RuntimeException e) {
            name = null;
        }
        return name == null || name.isEmpty() ? packageName : name;
    }
}
