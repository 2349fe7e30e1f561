/* Stand-in for MobSDK's logger (com.mob.tools.MobLog, MobTech), a vendor SDK that no registry serves: writes
 * to android.util.Log under the tag "MobLog". */
package com.mob.tools;

import android.util.Log;

public final class MobLog {
    private static final MobLog INSTANCE = new MobLog();

    private MobLog() {
    }

    public static MobLog getInstance() {
        return INSTANCE;
    }

    public void d(Throwable t) {
        Log.d("MobLog", String.valueOf(t), t);
    }
}
