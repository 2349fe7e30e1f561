/*
 * Stand-in for MMKV (com.tencent.mmkv): the served AAR's storage is a native library built only for
 * Android devices, so it can't load here. This keeps each MMKV store's strings in the app's
 * SharedPreferences file of the same id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context appContext;
    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Must run before a store is used; returns the root folder name, as the library does. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    private SharedPreferences store() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return appContext.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public boolean putString(String key, String value) {
        return store().edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }
}
