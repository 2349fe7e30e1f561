/* Stand-in for WebDroid's log helper (cn.janking.webDroid.util), which no registry serves: log(message, error)
 * logs the message and error through android.util.Log. */
package cn.janking.webDroid.util;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(String message, Throwable error) {
        Log.e("WebDroid", String.valueOf(message), error);
    }
}
