package com.galravan.tools.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Pins a shortcut to a tool on the home screen (the launcher asks the user to confirm).
 */
public class ShortcutUtils {

    /** label is the shortcut's name and id; intent opens the tool (it needs an action). */
    public static void createShortcut(Context context, int iconRes, Intent intent, String label) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils2.showDefault("当前桌面不支持添加快捷方式");
            return;
        }
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, label)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
        if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            ToastUtils2.showDefault("已请求添加快捷方式");
        } else {
            ToastUtils2.showDefault("添加快捷方式失败");
        }
    }
}
