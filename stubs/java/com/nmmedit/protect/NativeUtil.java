/* Stand-in for the NMMP native protector runtime (com.nmmedit.protect.NativeUtil), whose native library
 * is not here: the protected classes call these from their static initializers to register their
 * native method bodies. There is nothing to register, so both do nothing. */
package com.nmmedit.protect;

public final class NativeUtil {
    private NativeUtil() {
    }

    public static void classes3Init0(int index) {
    }

    public static void classes4Init0(int index) {
    }
}
