/* Stand-in for Baidu Mobstat (com.baidu.mobstat), a vendor analytics SDK that no registry serves: records
 * nothing and sends nothing. */
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
