package util;

import android.util.Log;

/**
 * Logs exceptions that were caught and dealt with (failed requests, failed accessibility checks).
 */
public final class ExceptionLogger {
    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Throwable e) {
        Log.w(TAG, String.valueOf(e), e);
    }

    /** Logs the exception after a message saying where it happened (e.g. "login onError: "). */
    public static void logError(Throwable e, CharSequence message) {
        Log.e(TAG, message + String.valueOf(e), e);
    }
}
