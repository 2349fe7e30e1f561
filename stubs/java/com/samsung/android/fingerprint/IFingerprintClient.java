/* Stand-in for the Samsung fingerprint SDK (com.samsung.android.fingerprint), a vendor SDK that no registry
 * serves: the client interface the fingerprint service would call back (there is none here). */
package com.samsung.android.fingerprint;

public interface IFingerprintClient {
    void onFingerprintEvent(int eventId, int eventResult);
}
