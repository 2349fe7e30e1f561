package android.support.v4.media;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler:
 * starts a StringBuilder with a text, for the caller to append to.
 */
public final class OooO_2 {
    private OooO_2() {
    }

    public static StringBuilder OooO00o(String start) {
        return new StringBuilder(start);
    }
}
