/* Stand-in for the Samsung fingerprint SDK (com.samsung.android.fingerprint), a vendor SDK that no registry
 * serves. The code only names the type (and its listener type); there is no Samsung fingerprint service here. */
package com.samsung.android.fingerprint;

public class FingerprintManager {
    private FingerprintManager() {
    }

    /** Told when an enrolment ends. */
    public interface EnrollFinishListener {
        void onEnrollFinish();
    }
}
