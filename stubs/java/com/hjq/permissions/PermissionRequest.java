/* Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: one request, run through the
 * activity's ActivityResultRegistry - runtime permissions with RequestMultiplePermissions (the activity's
 * requestPermissions), then the settings page of each special permission in turn - and reported through
 * OnPermissionCallback once all answers are in. */
package com.hjq.permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class PermissionRequest {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private final ComponentActivity activity;
    private final List<String> all;
    private final List<String> special = new ArrayList<>();
    private final OnPermissionCallback callback;
    private boolean never;

    private PermissionRequest(ComponentActivity activity, List<String> all, OnPermissionCallback callback) {
        this.activity = activity;
        this.all = all;
        this.callback = callback;
    }

    static void start(ComponentActivity activity, List<String> all, List<String> missing, OnPermissionCallback callback) {
        PermissionRequest r = new PermissionRequest(activity, all, callback);
        List<String> runtime = new ArrayList<>();
        for (String p : missing) {
            (XXPermissions.isSpecial(p) ? r.special : runtime).add(p);
        }
        if (runtime.isEmpty()) {
            r.nextSpecial();
            return;
        }
        String key = "XXPermissions#" + KEYS.incrementAndGet();
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    for (String p : runtime) {
                        if (!XXPermissions.isGranted(activity, p) && !activity.shouldShowRequestPermissionRationale(p)) {
                            r.never = true;
                        }
                    }
                    r.nextSpecial();
                });
        launcher[0].launch(runtime.toArray(new String[0]));
    }

    private void nextSpecial() {
        if (special.isEmpty()) {
            XXPermissions.report(activity, all, callback, never);
            return;
        }
        String permission = special.remove(0);
        String key = "XXPermissions#" + KEYS.incrementAndGet();
        final ActivityResultLauncher<android.content.Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    nextSpecial();
                });
        try {
            launcher[0].launch(XXPermissions.settingsIntent(activity, permission));
        } catch (RuntimeException e) {
            launcher[0].unregister();
            nextSpecial();
        }
    }
}
