/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: the
 * base of its fingerprint back ends. On this device no back end is available: hardware is not found, no
 * fingerprint is enrolled, and an identification attempt fails at once. */
package com.wei.android.lib.fingerprintidentify.base;

import android.content.Context;

public abstract class BaseFingerprint {
    protected final Context context;
    protected final ExceptionListener exceptionListener;
    private IdentifyListener identifyListener;
    private boolean identifying;

    protected BaseFingerprint(Context context, ExceptionListener exceptionListener) {
        this.context = context;
        this.exceptionListener = exceptionListener;
    }

    /** Whether this back end's fingerprint hardware is present. */
    public boolean isHardwareEnable() {
        return false;
    }

    /** Whether a fingerprint is enrolled. */
    public boolean isRegisteredFingerprint() {
        return false;
    }

    /** Whether the back end can be used (hardware present and a fingerprint enrolled). */
    public boolean isEnable() {
        return isHardwareEnable() && isRegisteredFingerprint();
    }

    /** Starts identifying, allowing maxAvailableTimes attempts; the outcome goes to listener. */
    public void startIdentify(int maxAvailableTimes, IdentifyListener listener) {
        identifyListener = listener;
        if (!isEnable()) {
            if (listener != null) listener.onFailed(false);
            return;
        }
        identifying = true;
    }

    /** Stops an identification in progress. */
    public void cancelIdentify() {
        identifying = false;
        identifyListener = null;
    }

    /** Releases the back end. */
    public void release() {
        cancelIdentify();
    }

    public boolean isIdentifying() {
        return identifying;
    }

    /** Hears errors raised inside a back end. */
    public interface ExceptionListener {
        void onCatchException(Throwable exception);
    }

    /** Hears the outcome of an identification. */
    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);
    }
}
