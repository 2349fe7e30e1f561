/*
 * Asks the launcher to pin a given AppWidgetProvider to the home screen when the platform and
 * launcher support it, showing a toast with the outcome, and otherwise shows a dialog with manual
 * steps.
 */
package com.galravan.tools.utils;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

public class WidgetPinHelper {

    /**
     * 请求将指定的AppWidgetProvider固定到主屏
     */
    public static void pinWidget(Context context, Class<? extends AppWidgetProvider> widgetClass) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // isPinSupported comes first, so isRequestPinAppWidgetSupported, which exists from API 26,
        // is only called on API 26 or newer.
        if (appWidgetManager != null && isPinSupported()
                && appWidgetManager.isRequestPinAppWidgetSupported()) {

            ComponentName widgetProvider = new ComponentName(context, widgetClass);
            // 使用`requestPinAppWidget`请求固定部件
            boolean success = appWidgetManager.requestPinAppWidget(widgetProvider, null, null);
            // success reports whether the request reached the launcher, not whether the user
            // accepted the widget.
            ToastUtils2.showDefault("操作" + (success ? "成功" : "失败"));

        } else {
            // 当前设备不支持固定Widget或AppWidgetManager不可用
            showWidgetToast(context);
        }
    }


    // 判断当前Android版本是否支持固定Widget
    private static boolean isPinSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // 显示对话框，提示用户手动添加Widget
    private static void showWidgetToast(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("如何添加小部件")
                .setMessage("1.在主屏幕上用两根手指长按或捏合\n\n" +
                        "2.查找并单击小部件'菜单\n\n" +
                        "3.找到我们的小部件并将其拖到主屏幕\n\n")
                .setPositiveButton("明白啦", null)
                .show();
    }


}
