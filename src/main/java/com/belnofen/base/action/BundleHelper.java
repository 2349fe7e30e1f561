package com.belnofen.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bodies of the {@link ParamReader} methods, read from the reader's {@link ParamReader#getBundle()}.
 */
public final class BundleHelper {

    private BundleHelper() {
    }

    public static int getInt(ParamReader reader, String name) {
        return getInt(reader, name, 0);
    }

    public static int getInt(ParamReader reader, String name, int defaultValue) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? defaultValue : bundle.getInt(name, defaultValue);
    }

    public static long getLong(ParamReader reader, String name) {
        return getLong(reader, name, 0);
    }

    public static long getLong(ParamReader reader, String name, int defaultValue) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? defaultValue : bundle.getLong(name, defaultValue);
    }

    public static float getFloat(ParamReader reader, String name) {
        return getFloat(reader, name, 0);
    }

    public static float getFloat(ParamReader reader, String name, int defaultValue) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? defaultValue : bundle.getFloat(name, defaultValue);
    }

    public static double getDouble(ParamReader reader, String name) {
        return getDouble(reader, name, 0);
    }

    public static double getDouble(ParamReader reader, String name, int defaultValue) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? defaultValue : bundle.getDouble(name, defaultValue);
    }

    public static boolean getBoolean(ParamReader reader, String name) {
        return getBoolean(reader, name, false);
    }

    public static boolean getBoolean(ParamReader reader, String name, boolean defaultValue) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? defaultValue : bundle.getBoolean(name, defaultValue);
    }

    public static String getString(ParamReader reader, String name) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? null : bundle.getString(name);
    }

    @SuppressWarnings("deprecation")
    public static Parcelable getParcelable(ParamReader reader, String name) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? null : bundle.getParcelable(name);
    }

    @SuppressWarnings("deprecation")
    public static Serializable getSerializable(ParamReader reader, String name) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? null : bundle.getSerializable(name);
    }

    public static ArrayList getStringArrayList(ParamReader reader, String name) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? null : bundle.getStringArrayList(name);
    }

    public static ArrayList getIntegerArrayList(ParamReader reader, String name) {
        Bundle bundle = reader.getBundle();
        return bundle == null ? null : bundle.getIntegerArrayList(name);
    }
}
