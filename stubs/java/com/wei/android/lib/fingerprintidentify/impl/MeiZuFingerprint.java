/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: its
 * vendor (MeiZu) back end. Not available on this device (see base.BaseFingerprint). */
package com.wei.android.lib.fingerprintidentify.impl;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class MeiZuFingerprint extends BaseFingerprint {
    public MeiZuFingerprint(Context context, BaseFingerprint.ExceptionListener exceptionListener) {
        super(context, exceptionListener);
    }
}
