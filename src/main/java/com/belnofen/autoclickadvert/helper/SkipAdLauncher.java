package com.belnofen.autoclickadvert.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import accessibility.AppAccessibilityService;
import app.settings.AccessibilityConfig;
import app.settings.FilterPrefs;

/**
 * What the tool 自动跳过广告 does when tapped: says whether the skip service is on (and how many
 * ads it skipped), then opens the system's accessibility settings, where the user turns the
 * service on or off.
 */
public final class SkipAdLauncher {

    private SkipAdLauncher() {
    }

    public static boolean isServiceRunning() {
        return AppAccessibilityService.getInstance() != null;
    }

    public static void open(Context context) {
        String tip = isServiceRunning()
                ? "自动跳过广告已开启，已跳过 " + FilterPrefs.getFilterCount() + " 次广告"
                : "请在无障碍设置中开启本应用的服务，开启后自动跳过开屏广告";
        Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(AccessibilityConfig.ACCESSIBILITY_SETTINGS_ACTION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }
}
