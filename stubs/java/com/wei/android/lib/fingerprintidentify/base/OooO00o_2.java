/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: the
 * base of its fingerprint back ends. On this device no back end is available: hardware is not found, no
 * fingerprint is enrolled, and an identification attempt fails at once. The code only names this class and
 * its members by their minified names. */
package com.wei.android.lib.fingerprintidentify.base;

import android.content.Context;

public abstract class OooO00o_2 {
    protected final Context context;
    protected final OooO0o_2 exceptionListener;
    private OooO_2 identifyListener;
    private boolean identifying;

    protected OooO00o_2(Context context, OooO0o_2 exceptionListener) {
        this.context = context;
        this.exceptionListener = exceptionListener;
    }

    /** Whether this back end's fingerprint hardware is present. */
    public boolean OooO0o() {
        return false;
    }

    /** Whether a fingerprint is enrolled. */
    public boolean OooO0oO() {
        return false;
    }

    /** Whether the back end can be used (hardware present and a fingerprint enrolled). */
    public boolean OooO0o0() {
        return OooO0o() && OooO0oO();
    }

    /** Starts identifying, allowing maxAvailableTimes attempts; the outcome goes to listener. */
    public void OooOOo0(int maxAvailableTimes, OooO_2 listener) {
        identifyListener = listener;
        if (!OooO0o0()) {
            if (listener != null) listener.onFailed(false);
            return;
        }
        identifying = true;
    }

    /** Stops an identification in progress. */
    public void OooO0O0() {
        identifying = false;
        identifyListener = null;
    }

    /** Releases the back end. */
    public void OooOOO0() {
        OooO0O0();
    }

    public boolean isIdentifying() {
        return identifying;
    }

    /** Hears errors raised inside a back end. */
    public interface OooO0o_2 {
        void onCatchException(Throwable exception);
    }

    /** Hears the outcome of an identification. */
    public interface OooO_2 {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);
    }
}
