/*
 * Provider for the one-line quote widget that relies on OneWordWidgetHelper for fetching and
 * drawing. onUpdate requests a quote for each widget id. A tap on the text broadcasts
 * ACTION_TYPE_TEXT back here, and onReceive then refreshes all instances together.
 */
package com.galravan.tools.ui.conponent;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Implementation of App Widget functionality.
 */
public class OneWordAppWidget extends AppWidgetProvider {

    /**
     * Custom action placed on the helper's click PendingIntent and matched in onReceive.
     */
    public static final String ACTION_TYPE_TEXT = "com.belnofen.action.OneWord_AppWidget_Type_Text";
    private static String TAG = "OneWordAppWidget";

    @Override
    public void onReceive(Context context, Intent intent) {

        intent.getAction();
        try {
            String action = intent.getAction();
            // A null action throws here and is swallowed by the catch. super.onReceive then
            // forwards standard widget broadcasts to onUpdate.
            switch (action) {
                case ACTION_TYPE_TEXT:
                    OneWordWidgetHelper.fetchAndRefresh(context);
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
            OneWordWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

}
