/*
 * Appends the current time, formatted by formatter, and then suffix to builder, and returns all of
 * the builder's content, including anything it already held.
 */
package com.galravan.tools.helper;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimestampFormatter {
    public static String appendTimestamp(SimpleDateFormat formatter, StringBuilder builder, String suffix) {
        builder.append(formatter.format(new Date()));
        builder.append(suffix);
        return builder.toString();
    }
}
