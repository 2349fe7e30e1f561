/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: its
 * Samsung Pass back end. Not available on this device (see base.OooO00o_2). */
package com.wei.android.lib.fingerprintidentify.impl;

import android.content.Context;

public class OooO00o_2 extends com.wei.android.lib.fingerprintidentify.base.OooO00o_2 {
    public OooO00o_2(Context context, com.wei.android.lib.fingerprintidentify.base.OooO00o_2.OooO0o_2 exceptionListener, boolean fallbackEnabled) {
        super(context, exceptionListener);
    }
}
