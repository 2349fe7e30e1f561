package com.galravan.tools.ui.activity.sniff;

import java.util.Locale;

/**
 * Turns the size a sniff probe reports (the Content-Length header, in bytes) into a short text such
 * as "1.5 MB"; an unknown size shows as "未知大小".
 */
final class SniffFormat {

    private SniffFormat() {
    }

    static String size(Object value) {
        long bytes;
        try {
            bytes = (long) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return "未知大小";
        }
        if (bytes < 0) return "未知大小";
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024L * 1024) return String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024));
        return String.format(Locale.ROOT, "%.2f GB", bytes / (1024.0 * 1024 * 1024));
    }
}
