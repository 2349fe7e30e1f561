package com.galravan.tools.utils;

import org.json.OooOOO_2;

/**
 * Reads values from the JSON objects of the Baidu AI answers.
 */
public class JsonUtils {

    /** The value of key as text, or "" when the object has no such key. */
    public static String getJsonString(OooOOO_2 json, String key) {
        if (json == null || !json.OooOOo0(key)) {
            return "";
        }
        return json.OooOOOo(key);
    }
}
