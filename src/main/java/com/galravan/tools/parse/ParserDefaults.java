package com.galravan.tools.parse;

import parsing.ParseListener;
import parsing.StringTransform;

/**
 * The shared run of the link parsers: trims the link, applies the parser's transform (none when null)
 * and hands the resulting link to the listener as text.
 */
public final class ParserDefaults {

    private ParserDefaults() {
    }

    /** False (and nothing delivered) for an empty link or an empty transformed link. */
    public static boolean execute(Parser parser, String url, ParseListener listener, StringTransform transform) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        String result = url.trim();
        if (transform != null) {
            result = transform.transform(result);
        }
        if (result == null || result.isEmpty()) {
            return false;
        }
        if (listener != null) {
            listener.onText(result);
        }
        return true;
    }
}
