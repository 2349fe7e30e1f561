package com.dratador.shortcut.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page where the user can grant this app the "create desktop
 * shortcut" permission (the app's details page; the plain settings screen if that can't open).
 * One shared instance, reached through {@code Holder.getInstance()}.
 */
public final class ShortcutPermissionPage {
    private ShortcutPermissionPage() {
    }

    /** Holder of the shared instance. */
    public static final class Holder {
        private static final ShortcutPermissionPage INSTANCE = new ShortcutPermissionPage();

        private Holder() {
        }

        public static ShortcutPermissionPage getInstance() {
            return INSTANCE;
        }
    }

    /** Starts the app's permission/details settings page. */
    public void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }
}
