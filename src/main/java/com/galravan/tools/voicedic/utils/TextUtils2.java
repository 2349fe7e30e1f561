/*
 * Provides a string-slicing helper that WordListParser uses to pull values out of cell text and
 * onclick attributes.
 */
package com.galravan.tools.voicedic.utils;

public class TextUtils2 {

    /**
     * 截取字符串中两个字符之间的内容
     *
     * @param text  原始字符串
     * @param left  左边的内容
     * @param right 右边的内容
     * @return 截取到的内容
     */
    public static String substringBetween(String text, String left, String right) {
        // If left is not found, slicing starts at 0; if right is not found after that point, it
        // runs to the end. For example, ("ab[x]c", "[", "]") gives "x", and ("abc", "[", "]")
        // gives "abc".
        int start = 0;
        if (null != left && !left.isEmpty()) {
            int leftIndex = text.indexOf(left);
            if (leftIndex > -1) {
                start = leftIndex + left.length();
            }
        }
        int end = text.indexOf(right, start);
        if (end < 0 || null == right || right.isEmpty()) {
            end = text.length();
        }
        return text.substring(start, end);
    }
}
