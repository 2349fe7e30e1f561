/* Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass), a vendor SDK that no registry serves: its
 * SpassFingerprint, as the project's com.samsung.android.sdk.pass.Spass probes it for features. No Samsung
 * fingerprint service exists here, so every feature reports "not available"; the usage log records nothing. */
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {
    private final Context context;

    public SpassFingerprint(Context context) {
        this.context = context;
    }

    /** Whether the device's fingerprint service offers the customized dialog (and the finger index). */
    public static boolean isCustomizedDialogSupported() {
        return false;
    }

    /** Whether the device's fingerprint service gives a unique id for each fingerprint. */
    public boolean isUniqueIdSupported() {
        return false;
    }

    /** Whether the device's fingerprint service offers the backup password. */
    public boolean isAvailablePasswordSupported() {
        return false;
    }

    /** Usage log of the SDK: records nothing. */
    public static void logUsage(Context context, String event) {
    }
}
