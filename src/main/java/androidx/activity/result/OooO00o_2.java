package androidx.activity.result;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler:
 * starts a StringBuilder with three texts, for the caller to append to.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static StringBuilder OooO00o(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
