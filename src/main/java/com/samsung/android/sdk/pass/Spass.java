/*
 * Checks a Samsung device for fingerprint support through the VendorProbe interface. init must run
 * first: it validates the context and brand, reads the fingerprint service feature flag and asks
 * SpassFingerprint about optional features. The results go into static fields shared by all
 * instances, and isSupportedType answers from them for the five DEVICE_FINGERPRINT constants.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

import device.DeviceBrand;
import device.VendorException;
import device.VendorProbe;

public class Spass implements VendorProbe {
    public static final int DEVICE_FINGERPRINT = 0;
    public static final int DEVICE_FINGERPRINT_FINGER_INDEX = 1;
    public static final int DEVICE_FINGERPRINT_CUSTOMIZED_DIALOG = 2;
    public static final int DEVICE_FINGERPRINT_UNIQUE_ID = 3;
    public static final int DEVICE_FINGERPRINT_AVAILABLE_PASSWORD = 4;
    private static boolean customizedDialogSupported;
    private static boolean fingerprintServiceAvailable;
    private static boolean uniqueIdSupported;
    private static boolean availablePasswordSupported;
    private Context context;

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
        // A second init on an already initialized instance returns at once without rechecking
        // anything.
        if (this.context != null) {
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context passed is null.");
        }
        // The VendorException codes tell the failures apart: 0 when the brand is not Samsung, 1
        // when the fingerprint service feature is absent.
        if (!DeviceBrand.isSamsung()) {
            throw new VendorException("This is not Samsung device.", 0);
        }
        boolean hasService;
        // A NullPointerException from the package manager lookup is reported as an invalid context
        // argument.
        try {
            hasService = fingerprintServiceAvailable = context.getPackageManager().hasSystemFeature("com.sec.feature.fingerprint_manager_service");
        } catch (NullPointerException e) {
            throw new IllegalArgumentException("context is not valid.");
        }
        if (!hasService) {
            throw new VendorException("This device does not provide FingerprintService.", 1);
        }
        SpassFingerprint fingerprintFeatureProbe = new SpassFingerprint(context);
        customizedDialogSupported = SpassFingerprint.isCustomizedDialogSupported();
        uniqueIdSupported = fingerprintFeatureProbe.isUniqueIdSupported();
        availablePasswordSupported = fingerprintFeatureProbe.isAvailablePasswordSupported();
        // context is set only after every check passes, so a failed init leaves isSupportedType
        // throwing IllegalStateException.
        this.context = context;
        SpassFingerprint.logUsage(context, null);
    }

    @Override
    public boolean isSupportedType(int type) {
        if (this.context != null) {
            if (type == DEVICE_FINGERPRINT) {
                return fingerprintServiceAvailable;
            }
            // Finger index and customized dialog share one flag, so type 1 and type 2 both return
            // customizedDialogSupported.
            if (type == DEVICE_FINGERPRINT_FINGER_INDEX || type == DEVICE_FINGERPRINT_CUSTOMIZED_DIALOG) {
                return customizedDialogSupported;
            }
            if (type == DEVICE_FINGERPRINT_UNIQUE_ID) {
                return uniqueIdSupported;
            }
            if (type == DEVICE_FINGERPRINT_AVAILABLE_PASSWORD) {
                return availablePasswordSupported;
            }
            // Any type outside 0 to 4 is rejected.
            throw new IllegalArgumentException("type passed is not valid");
        }
        throw new IllegalStateException("initialize() is not Called first.");
    }
}
