package com.belnofen.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Mixin for reading the arguments a screen or fragment was started with; the bodies are in
 * {@link BundleHelper}. Without arguments, each getter answers its fallback (0, false or null).
 */
public interface ParamReader {

    Bundle getBundle();

    int getInt(String name);

    int getInt(String name, int defaultValue);

    long getLong(String name);

    long getLong(String name, int defaultValue);

    float getFloat(String name);

    float getFloat(String name, int defaultValue);

    double getDouble(String name);

    double getDouble(String name, int defaultValue);

    boolean getBoolean(String name);

    boolean getBoolean(String name, boolean defaultValue);

    String getString(String name);

    Parcelable getParcelable(String name);

    Serializable getSerializable(String name);

    ArrayList getStringArrayList(String name);

    ArrayList getIntegerArrayList(String name);
}
