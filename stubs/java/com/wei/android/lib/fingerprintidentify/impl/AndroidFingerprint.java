/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: its
 * Android FingerprintManager back end. Not available on this device (see base.BaseFingerprint). */
package com.wei.android.lib.fingerprintidentify.impl;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class AndroidFingerprint extends BaseFingerprint {
    public AndroidFingerprint(Context context, BaseFingerprint.ExceptionListener exceptionListener, boolean supportAndroidL) {
        super(context, exceptionListener);
    }
}
