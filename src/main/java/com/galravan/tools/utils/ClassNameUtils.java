/*
 * Splits dot-separated class names at the last dot.
 */
package com.galravan.tools.utils;

public class ClassNameUtils {

    public static String getParentName(String className) {
        // A name without a dot makes lastIndexOf return -1, so substring throws.
        return className.substring(0, className.lastIndexOf("."));
    }

    public static String getLastSegment(String className) {
        try {
            String[] segments = className.split("\\.");
            return segments[segments.length - 1];
        } catch (Exception e) {
            return "";
        }
    }
}
