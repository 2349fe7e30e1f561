/* Stand-in for AndroidUtilCodeKTX (luyao.util.ktx), which no registry serves: its log extensions (LogExt),
 * which the code only calls by minified names: OooO0Oo(message, tag) logs at debug level, OooO(message, tag)
 * at info level, through android.util.Log. */
package luyao.util.ktx.ext;

import android.util.Log;

public final class OooOo00_2 {
    private OooOo00_2() {
    }

    public static void OooO0Oo(String message, String tag) {
        Log.d(tag, String.valueOf(message));
    }

    public static void OooO(String message, String tag) {
        Log.i(tag, String.valueOf(message));
    }
}
