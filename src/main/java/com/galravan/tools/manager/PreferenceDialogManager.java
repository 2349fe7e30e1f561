package com.galravan.tools.manager;

import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

public class PreferenceDialogManager {

    private static PreferenceDialogManager instance = new PreferenceDialogManager();

    private SharedPreferences preferences;

    private AlertDialog dialog;

    public static int MODE_FIRST = 1;

    public static int MODE_NONE = 0;

    public static int MODE_SECOND = 2;


    public static PreferenceDialogManager getInstance() {
        return instance;
    }

}
