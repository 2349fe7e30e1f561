/*
 * Fetches the daily sentence from the iciba open API and shows its content field in the English
 * widget. loadSentence makes an asynchronous GET and gives the parsed text to a listener.
 * updateWidget applies it to one id, and fetchAndRefresh applies it to all CiBaEnglishAppWidget
 * instances. createRemoteViews saves non-empty text to WidgetThemeStore, applies the stored color
 * and attaches the tap broadcast.
 */
package com.galravan.tools.ui.conponent;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.http2.StringCallback;

import com.galravan.tools.R;
import com.kongzue.baseokhttp.HttpRequest;

import store.WidgetThemeStore;

import org.json.JSONObject;

public class CiBaEnglishWidgetHelper {
    private static String TAG = "OooO0O0";

    public static String getTag() {
        return TAG;
    }

    /**
     * Calls the listener only on a parsed success. An empty body returns, and a missing content
     * field or invalid JSON is caught, so the widget keeps showing its old views.
     */
    private static void loadSentence(Context context, OnEnglishContentListener listener) {
        HttpRequest.build(context, "https://open.iciba.com/dsapi/")
                .addHeaders("Charset", "UTF-8")
                .setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String content, Exception error) {
                        try {
                            getTag();
                            if (TextUtils.isEmpty(content)) {
                                return;
                            }
                            // Reads content where the Chinese helper reads note from the same
                            // endpoint: a reply of {"content":"abc"} yields abc.
                            content = new JSONObject(content).getString("content");
                            listener.onContentLoaded(context, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).doGet();
    }


    /**
     * Every call rebuilds the whole view set, since updateAppWidget replaces what the widget
     * shows.
     */
    public static RemoteViews createRemoteViews(Context context, String content) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.ciba_english_appwidget_layout);
        // Skips saving empty text so the last stored sentence is kept.
        if (!TextUtils.isEmpty(content)) {
            WidgetThemeStore.saveEnglishText(content);
        }
        rv.setTextViewText(R.id.widget_text, content);
        rv.setTextColor(R.id.widget_text, WidgetThemeStore.getCiBaEnglishTextColor());
        Intent intentText = new Intent(context, CiBaEnglishAppWidget.class);
        intentText.setAction(CiBaEnglishAppWidget.ACTION_TYPE_TEXT);
        // Request code 0 plus FLAG_UPDATE_CURRENT yields one PendingIntent shared by all
        // instances. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntentText = PendingIntent.getBroadcast(context, 0, intentText, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.widget_text, pendingIntentText);
        return rv;
    }

    /**
     * Updates just this id when its own reply arrives; onUpdate calls this per id, so each widget
     * triggers a separate request.
     */
    public static void updateWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        loadSentence(context, new OnEnglishContentListener() {
            @Override
            public void onContentLoaded(Context context, String content) {
                RemoteViews rv = createRemoteViews(context, content);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
            }
        });


    }

    /**
     * Applies one view set to all CiBaEnglishAppWidget instances at once through the
     * ComponentName.
     */
    public static void refreshWidget(final Context context, String content) {
        ComponentName thisWidget = new ComponentName(context, CiBaEnglishAppWidget.class);
        RemoteViews rv = createRemoteViews(context, content);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, rv);
    }

    /**
     * Called for a tap: fetch, then redraw every instance.
     */
    public static void fetchAndRefresh(Context context) {
        loadSentence(context, new OnEnglishContentListener() {
            @Override
            public void onContentLoaded(Context context, String content) {
                refreshWidget(context, content);
            }
        });
    }

    /**
     * Delivers the parsed sentence and the context from loadSentence to the caller.
     */
    public interface OnEnglishContentListener {
        void onContentLoaded(Context context, String content);
    }
}
