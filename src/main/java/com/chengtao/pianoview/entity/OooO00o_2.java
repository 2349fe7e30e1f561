package com.chengtao.pianoview.entity;

/**
 * The app's own compiler-generated (R8 outline) helper, placed in this package by the compiler
 * (the piano library itself isn't used): ends a toString() text with a number and a closing
 * character.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO00o(StringBuilder builder, long value, char end) {
        return builder.append(value).append(end).toString();
    }
}
