/*
 * Scrapes a constellation description from a web page whose URL is kept in WidgetThemeStore, then
 * shows it with a title and today's date in the widget. loadSentence sends an asynchronous GET and
 * passes the extracted text to a listener. updateWidget redraws one id, and fetchAndRefresh
 * redraws all ConstellationAppWidget instances. createRemoteViews saves non-empty text, reads the
 * name and color from the store and wires the tap broadcast.
 */
package com.galravan.tools.ui.conponent;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.TimeUtils;
import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.kongzue.baseokhttp.HttpRequest;

import java.util.Date;

import app.http2.StringCallback;

import store.WidgetThemeStore;

public class ConstellationWidgetHelper {
    private static String TAG = "OooO0OO";

    public static String getTag() {
        return TAG;
    }

    /**
     * Unlike the other widget helpers, this one reads the URL from WidgetThemeStore on every call
     * and parses HTML rather than JSON.
     */
    private static void loadSentence(Context context, OnConstellationContentListener listener) {
        HttpRequest.build(context, WidgetThemeStore.getConstellationUrl())
                .addHeaders("Charset", "UTF-8")
                .setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String content, Exception error) {
                        try {
                            getTag();
                            // An empty page body returns early, so the listener is not called and
                            // the widget keeps its previous views. Exceptions from the extraction
                            // or the listener are caught here too.
                            if (TextUtils.isEmpty(content)) {
                                return;
                            }

                            // Takes the text after the opening of the description meta tag up to
                            // the next double quote, which is that tag's content attribute value.
                            content = DialogUtils.extractBetween(context, content, "<meta name=\"description\" content=\"", "\"");
                            listener.onContentLoaded(context, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).doGet();
    }


    /**
     * Builds the full view set on each call, because updateAppWidget replaces the widget's views.
     */
    public static RemoteViews createRemoteViews(Context context, String content) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.constellation_appwidget_layout);
        // Empty content is not saved, so the previously stored text stays.
        if (!TextUtils.isEmpty(content)) {
            WidgetThemeStore.saveConstellationText(content);
        }
        // The title comes from the stored constellation name, not from the fetched page.
        rv.setTextViewText(R.id.widget_title, WidgetThemeStore.getConstellationName());
        // Today's month and day from the device clock at build time, both two digits: 7 March
        // gives 03月07日.
        rv.setTextViewText(R.id.widget_date, TimeUtils.getSafeDateFormat("MM月dd日")
                .format(new Date(System.currentTimeMillis())));
        rv.setTextViewText(R.id.widget_content, content);
        rv.setTextColor(R.id.widget_content, WidgetThemeStore.getConstellationTextColor());
        Intent intentText = new Intent(context, ConstellationAppWidget.class);
        intentText.setAction(ConstellationAppWidget.ACTION_TYPE_TEXT);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all instances share one PendingIntent.
        // FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntentText = PendingIntent.getBroadcast(context, 0, intentText, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The tap broadcast is attached to the view with id widget_text.
        rv.setOnClickPendingIntent(R.id.widget_text, pendingIntentText);
        return rv;
    }

    /**
     * Redraws only this id once its own page has been fetched; one request is made per widget id
     * that onUpdate passes.
     */
    public static void updateWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        loadSentence(context, new OnConstellationContentListener() {
            @Override
            public void onContentLoaded(Context context, String content) {
                RemoteViews rv = createRemoteViews(context, content);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
            }
        });


    }

    /**
     * Sends the same views to every ConstellationAppWidget instance through the ComponentName.
     */
    public static void refreshWidget(final Context context, String content) {
        ComponentName thisWidget = new ComponentName(context, ConstellationAppWidget.class);
        RemoteViews rv = createRemoteViews(context, content);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, rv);
    }

    /**
     * Tap handler path: fetch the page, then redraw all instances.
     */
    public static void fetchAndRefresh(Context context) {
        loadSentence(context, new OnConstellationContentListener() {
            @Override
            public void onContentLoaded(Context context, String content) {
                refreshWidget(context, content);
            }
        });
    }

    public interface OnConstellationContentListener {
        void onContentLoaded(Context context, String content);
    }
}
