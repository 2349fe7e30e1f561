/* Stand-in for WebDroid's log helper (cn.janking.webDroid.util), which no registry serves: OooO00o(message,
 * error) - the code's only name for it - logs the message and error through android.util.Log. */
package cn.janking.webDroid.util;

import android.util.Log;

public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    public static void OooO00o(String message, Throwable error) {
        Log.e("WebDroid", String.valueOf(message), error);
    }
}
