/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: its
 * Samsung Pass back end. Not available on this device (see base.BaseFingerprint). */
package com.wei.android.lib.fingerprintidentify.impl;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class SamsungFingerprint extends BaseFingerprint {
    public SamsungFingerprint(Context context, BaseFingerprint.ExceptionListener exceptionListener) {
        super(context, exceptionListener);
    }
}
