/* Stand-in for the Samsung fingerprint SDK (com.samsung.android.fingerprint), a vendor SDK that no registry
 * serves: the type of its identify dialog's listener. No dialog exists here (no fingerprint service). */
package com.samsung.android.fingerprint;

public class FingerprintIdentifyDialog {
    private FingerprintIdentifyDialog() {
    }

    /** Hears the events of an identify dialog. */
    public interface FingerprintListener {
        void onEvent(int eventId, int eventResult);
    }
}
