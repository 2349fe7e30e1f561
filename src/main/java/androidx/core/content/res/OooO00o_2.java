package androidx.core.content.res;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler:
 * (a - b) / c + d, e.g. the point halfway between b and a when c is 2 and d is b.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static float OooO00o(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }
}
