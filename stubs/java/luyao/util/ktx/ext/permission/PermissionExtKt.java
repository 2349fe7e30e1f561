/* Stand-in for AndroidUtilCodeKTX (luyao.util.ktx), which no registry serves: its permission request
 * extension: PermissionExtKt.request(activity, permissions) { ... } asks for the permissions the activity does
 * not hold yet (requestPermissions, through the activity's ActivityResultRegistry) and runs the block given to
 * the callbacks' onGranted once all are granted. From Kotlin the callbacks arrive as the lambda's parameter
 * (it.onGranted { ... }). */
package luyao.util.ktx.ext.permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionExtKt {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private PermissionExtKt() {
    }

    /** Callbacks of one request; the code sets them in the block passed to request. */
    public static final class PermissionCallbacks {
        private Function0<Unit> granted;

        /** Block run when every requested permission is granted. */
        public void onGranted(Function0<Unit> block) {
            this.granted = block;
        }

        void onGranted() {
            if (granted != null) granted.invoke();
        }
    }

    public static void request(ComponentActivity activity, String[] permissions, Function1<PermissionCallbacks, Unit> callbacks) {
        PermissionCallbacks cb = new PermissionCallbacks();
        if (callbacks != null) callbacks.invoke(cb);
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            cb.onGranted();
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("ktx-permission#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    boolean all = !result.isEmpty();
                    for (Boolean granted : result.values()) {
                        if (!Boolean.TRUE.equals(granted)) all = false;
                    }
                    if (all) cb.onGranted();
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
