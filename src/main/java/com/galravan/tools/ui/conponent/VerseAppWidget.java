/*
 * Home-screen widget provider for the verse widget. onUpdate starts a separate verse fetch for
 * each widget id. A tap on the verse arrives in onReceive as ACTION_VERSE_TEXT, which refreshes
 * all instances with a single fetched verse. The other lifecycle overrides only call the base
 * class.
 */
package com.galravan.tools.ui.conponent;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Implementation of App Widget functionality.
 */
public class VerseAppWidget extends AppWidgetProvider {
    /**
     * Must equal the action set on the tap intent in createVerseViews, because onReceive matches
     * by this string.
     */
    public static final String ACTION_VERSE_TEXT = "com.belnofen.action.Verse_AppWidget_Type_Text";
    private static String TAG ="VerseAppWidget";

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.toString();
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        try{
            // The custom action is handled before super.onReceive, which dispatches the standard
            // widget broadcasts to onUpdate and the other callbacks.
            if (ACTION_VERSE_TEXT.equals(intent.getAction())){
                PoetryWidgetHelper.fetchAndUpdateAllWidgets(context);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            // Updates arrive asynchronously, after onUpdate has returned, through the
            // AppWidgetManager passed in.
            PoetryWidgetHelper.updateWidget(context, appWidgetManager, appWidgetId);
        }
    }


}
