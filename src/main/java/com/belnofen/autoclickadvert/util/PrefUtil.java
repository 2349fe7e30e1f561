package com.belnofen.autoclickadvert.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import app.settings.AppContext;

/**
 * Key-value settings of the auto-skip-ads module in one SharedPreferences file. A value is
 * stored and read by its type: get uses the default's type (Long, Integer, Boolean, String,
 * Float) to read the key.
 */
public final class PrefUtil {
    private static final String FILE_NAME = "auto_click_advert";

    private PrefUtil() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores value under key; true when it was written. A null value removes the key. */
    @SuppressWarnings("unchecked")
    public static boolean put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        return editor.commit();
    }

    /** The value under key, read with defaultValue's type, or defaultValue when the key is absent. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        }
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
