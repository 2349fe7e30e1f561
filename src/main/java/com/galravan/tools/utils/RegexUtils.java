package com.galravan.tools.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular-expression lookups in downloaded pages.
 */
public class RegexUtils {

    /**
     * The first match of regex in text: its first group if the regex has one, else the whole
     * match. "" when the text or regex is empty or nothing matches. Flags as elsewhere in the
     * search code: case-insensitive, multi-line.
     */
    public static String findFirst(String text, String regex) {
        if (text == null || regex == null || regex.isEmpty()) {
            return "";
        }
        Matcher m = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(text);
        if (!m.find()) {
            return "";
        }
        String found = m.groupCount() >= 1 ? m.group(1) : m.group();
        return found == null ? "" : found.trim();
    }
}
