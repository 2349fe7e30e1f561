package com.bumptech.glide.load;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler:
 * ends a toString() text with a value, the character that closes it and a closing character.
 */
public final class OooOOO_2 {
    private OooOOO_2() {
    }

    public static String OooO00o(StringBuilder builder, String value, char close, char end) {
        return builder.append(value).append(close).append(end).toString();
    }
}
