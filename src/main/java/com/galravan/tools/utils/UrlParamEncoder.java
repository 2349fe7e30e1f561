package com.galravan.tools.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs a whole query ("a=1&b=2...") into one URL-safe parameter value (Base64 of its UTF-8
 * bytes), for music APIs that take the real query in a single "q" parameter.
 */
public class UrlParamEncoder {

    public String encode(String query) {
        return Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
