package androidx.core.graphics;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler:
 * ends a toString() text with a number and a closing character.
 */
public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    public static String OooO00o(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
