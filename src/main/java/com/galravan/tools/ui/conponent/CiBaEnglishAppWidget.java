/*
 * Widget provider for the English sentence that delegates all drawing to CiBaEnglishWidgetHelper.
 * onUpdate fetches once per widget id. Tapping the text sends ACTION_TYPE_TEXT back to this
 * provider, and onReceive then refetches and redraws every instance together.
 */
package com.galravan.tools.ui.conponent;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Implementation of App Widget functionality.
 */
public class CiBaEnglishAppWidget extends AppWidgetProvider {

    /**
     * Action carried by the helper's click PendingIntent; it has to match the case in onReceive.
     */
    public static final String ACTION_TYPE_TEXT = "com.belnofen.action.CiBaEnglish_AppWidget_Type_Text";
    private static String TAG = "CiBaEnglishAppWidget";

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        try {
            // Switching on a null action throws, and the catch absorbs it. super.onReceive still
            // runs afterwards and routes standard widget broadcasts to onUpdate.
            switch (intent.getAction()) {
                case ACTION_TYPE_TEXT:
                    CiBaEnglishWidgetHelper.fetchAndRefresh(context);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            CiBaEnglishWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

}
