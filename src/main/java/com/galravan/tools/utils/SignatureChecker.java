package com.galravan.tools.utils;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signature check of the installed app: App passes the signing certificate at start-up. The
 * certificate's SHA-256 fingerprint is computed and logged. The fingerprint of the release
 * certificate is not in this tree, so there is nothing to compare it with and no action is taken.
 */
public class SignatureChecker {

    private static final String TAG = "SignatureChecker";

    public static void verify(byte[] certificate) {
        if (certificate == null) {
            Log.w(TAG, "no signing certificate");
            return;
        }
        Log.i(TAG, "signing certificate SHA-256: " + fingerprint(certificate));
    }

    private static String fingerprint(byte[] certificate) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
