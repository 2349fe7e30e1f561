package mainthread;

import android.os.Looper;

import androidx.annotation.RestrictTo;

import autodispose2.android.OooO00o_2;

import functions.BooleanCheck;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MainThreadChecker {
    /**
     * Kept as a constant so one check instance is reused on every call.
     */
    private static final BooleanCheck MAIN_CHECK =
            MainThreadChecker::checkMainLooper;

    private MainThreadChecker() {
    }

    public static boolean isMainThread() {
        return OooO00o_2.OooO0OO(MAIN_CHECK);
    }

    /**
     * myLooper() is null on threads without a looper, so those compare false.
     */
    private static boolean checkMainLooper() throws Throwable {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
