package mainthread;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import autodispose2.android.AutoDisposeAndroidPlugins;

import io.reactivex.rxjava3.functions.BooleanSupplier;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadChecker {
    /**
     * Kept as a constant so one check instance is reused on every call.
     */
    private static final BooleanSupplier MAIN_CHECK =
            MainThreadChecker::checkMainLooper;

    private MainThreadChecker() {
    }

    public static boolean isMainThread() {
        return AutoDisposeAndroidPlugins.onCheckMainThread(MAIN_CHECK);
    }

    /**
     * myLooper() is null on threads without a looper, so those compare false.
     */
    private static boolean checkMainLooper() throws Throwable {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
