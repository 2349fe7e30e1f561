package com.galravan.tools.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the app shows its night (dark) theme: it follows the phone's dark mode setting.
 */
public class NightModeManager {

    private static volatile NightModeManager instance;

    private NightModeManager() {
    }

    public static NightModeManager getInstance() {
        if (instance == null) {
            synchronized (NightModeManager.class) {
                if (instance == null) {
                    instance = new NightModeManager();
                }
            }
        }
        return instance;
    }

    public boolean isNightMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
