package com.samsung.android.sdk.pass;

import android.content.Context;

import device.DeviceBrand;
import device.VendorException;
import device.VendorProbe;

public class OooO00o_2 implements VendorProbe {
    public static final int OooO0O0 = 0;
    public static final int OooO0OO = 1;
    public static final int OooO0Oo = 2;
    public static final int OooO0o0 = 3;
    public static final int OooO0o = 4;
    private static boolean OooO;
    private static boolean OooO0oO;
    private static boolean OooO0oo;
    private static boolean OooOO0;
    private Context OooO00o;

    @Override
    public String getVendorName() {
        return "1.2.6";
    }

    @Override
    public int getVendorCode() {
        return 12;
    }

    @Override
    public void init(Context context) throws VendorException {
        // A second call does nothing, even with another context. The context is stored only after
        // every check passes, so a failed call can be retried.
        if (this.OooO00o != null) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context passed is null.");
        }
        if (!DeviceBrand.isSamsung()) {
            throw new VendorException("This is not Samsung device.", 0);
        }
        boolean hasService;
        // A null pointer from this lookup is reported as an invalid context.
        try {
            hasService = OooO0oO = context.getPackageManager().hasSystemFeature("com.sec.feature.fingerprint_manager_service");
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("context is not valid.");
        }
        if (!hasService) {
            throw new VendorException("This device does not provide FingerprintService.", 1);
        }
        OooO0O0_2 fingerprintFeatureProbe = new OooO0O0_2(context);
        // These flags are static, so the latest successful init of any instance sets them for all
        // instances.
        OooO = OooO0O0_2.OooO0Oo();
        OooO0oo = fingerprintFeatureProbe.OooO0oO();
        OooOO0 = fingerprintFeatureProbe.OooO();
        this.OooO00o = context;
        OooO0O0_2.OooO00o(context, null);
    }

    @Override
    public boolean isSupportedType(int i) {
        if (this.OooO00o != null) {
            // Types 1 and 2 share one flag. Values outside 0..4 are rejected.
            if (i == 0) {
                return OooO0oO;
            }
            if (i == 1 || i == 2) {
                return OooO;
            }
            if (i == 3) {
                return OooO0oo;
            }
            if (i == 4) {
                return OooOO0;
            }
            throw new IllegalArgumentException("type passed is not valid");
        }
        throw new IllegalStateException("initialize() is not Called first.");
    }
}
