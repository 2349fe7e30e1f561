/* Stand-in for AndroidUtilCodeKTX (luyao.util.ktx), which no registry serves: its log extensions (LogExt):
 * logd(message, tag) logs at debug level, logi(message, tag) at info level, through android.util.Log. */
package luyao.util.ktx.ext;

import android.util.Log;

public final class LogExtKt {
    private LogExtKt() {
    }

    public static void logd(String message, String tag) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logi(String message, String tag) {
        Log.i(tag, String.valueOf(message));
    }
}
