package com.galravan.tools.utils;

import org.json.JSONObject;

/**
 * Reads values from the JSON objects of the Baidu AI answers.
 */
public class JsonUtils {

    /** The value of key as text, or "" when the object has no such key. */
    public static String getJsonString(JSONObject json, String key) {
        if (json == null || !json.has(key)) {
            return "";
        }
        return json.optString(key);
    }
}
