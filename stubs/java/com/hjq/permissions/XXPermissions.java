/* Stand-in for XXPermissions (com.hjq.permissions), which no registry serves.
 * Checks with checkSelfPermission (and, for the special permissions SYSTEM_ALERT_WINDOW, WRITE_SETTINGS,
 * MANAGE_EXTERNAL_STORAGE and REQUEST_INSTALL_PACKAGES, with their own Settings checks); requests through
 * the activity's requestPermissions, or by opening the special permission's settings page, via the activity's
 * ActivityResultRegistry (see PermissionRequest); reports granted/denied through OnPermissionCallback. Asked
 * from a context that is not a ComponentActivity, nothing can be requested: the settings page of a special
 * permission is opened and the current state is reported. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            if (p != null && !this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    /** Asks for the permissions not yet granted and reports the outcome to callback (on the main thread). */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity) || activity.isFinishing()) {
            // Nothing to ask from: open the settings page of the first special permission, report the rest.
            for (String p : missing) {
                if (isSpecial(p)) {
                    startPermissionActivity(context, missing);
                    break;
                }
            }
            report(context, permissions, callback, false);
            return;
        }
        PermissionRequest.start((ComponentActivity) activity, new ArrayList<>(permissions), missing, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return isGranted(context, permissions.toArray(new String[0]));
    }

    /** Opens the settings page where the user can grant the given permissions by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions == null || permissions.isEmpty() ? null : permissions.get(0));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Intent details = settingsIntent(context, null);
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(details);
            } catch (RuntimeException ignored) {
                // no settings app
            }
        }
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    // ---- helpers shared with PermissionRequest ------------------------------------------------

    static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.WRITE_SETTINGS.equals(permission)
                || "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        }
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
        }
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            }
            return checkSelf(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && checkSelf(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
        }
        return checkSelf(context, permission);
    }

    private static boolean checkSelf(Context context, String permission) {
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Intent settingsIntent(Context context, String permission) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
        } else if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
        } else if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && Build.VERSION.SDK_INT >= 30) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        } else if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission) && Build.VERSION.SDK_INT >= 26) {
            action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
        }
        return new Intent(action, pkg);
    }

    /** Splits permissions into granted/denied by their current state and calls back. */
    static void report(Context context, List<String> permissions, OnPermissionCallback callback, boolean never) {
        if (callback == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
