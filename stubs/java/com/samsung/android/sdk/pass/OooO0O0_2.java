/* Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass), a vendor SDK that no registry serves: its
 * fingerprint feature probe, as used by the project's com.samsung.android.sdk.pass.OooO00o_2. No Samsung
 * fingerprint service exists here, so every feature reports "not available"; the usage log records nothing.
 * The code only names this class and its members by their minified names. */
package com.samsung.android.sdk.pass;

import android.content.Context;

public class OooO0O0_2 {
    private final Context context;

    public OooO0O0_2(Context context) {
        this.context = context;
    }

    /** Whether the device's fingerprint feature is usable. */
    public static boolean OooO0Oo() {
        return false;
    }

    /** Whether a further fingerprint feature of the device is available. */
    public boolean OooO0oO() {
        return false;
    }

    /** Whether a further fingerprint feature of the device is available. */
    public boolean OooO() {
        return false;
    }

    /** Usage log of the SDK: records nothing. */
    public static void OooO00o(Context context, String event) {
    }
}
