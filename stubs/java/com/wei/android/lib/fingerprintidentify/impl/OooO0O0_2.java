/* Stand-in for FingerprintIdentify (com.wei.android.lib.fingerprintidentify), which no registry serves: its
 * vendor (MeiZu) back end. Not available on this device (see base.OooO00o_2). */
package com.wei.android.lib.fingerprintidentify.impl;

import android.content.Context;

import com.wei.android.lib.fingerprintidentify.base.OooO00o_2;

public class OooO0O0_2 extends OooO00o_2 {
    public OooO0O0_2(Context context, OooO00o_2.OooO0o_2 exceptionListener) {
        super(context, exceptionListener);
    }
}
