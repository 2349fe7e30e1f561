/*
 * Writes a line of text to standard output.
 */
package com.galravan.tools.voicedic.utils;

public class ConsoleLog {
    public static void print(String text) {
        System.out.println(text);
    }
}
