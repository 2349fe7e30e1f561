package androidx.appcompat.view;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler:
 * joins two texts.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO00o(String first, String second) {
        return first + second;
    }
}
