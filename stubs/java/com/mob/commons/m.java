/* Stand-in for MobSDK's string decoder (com.mob.commons.m, MobTech), a vendor SDK that no registry serves.
 * The decoding lives in the missing SDK and nothing here may decode the strings it hides, so a() returns its
 * input unchanged. */
package com.mob.commons;

public final class m {
    private m() {
    }

    public static String a(String encoded) {
        return encoded;
    }
}
