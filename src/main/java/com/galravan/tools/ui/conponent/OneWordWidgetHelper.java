/*
 * Fetches a random quote from the hitokoto public API and renders it in the one-word widget.
 * loadSentence does an asynchronous GET and passes the hitokoto field to a listener. updateWidget
 * sets it on a single id, and fetchAndRefresh sets it on every OneWordAppWidget instance.
 * createRemoteViews saves non-empty text to WidgetThemeStore, applies the stored color and links
 * the tap to the provider.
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

public class OneWordWidgetHelper {
    private static String TAG = "OooO0o";

    public static String getTag() {
        return TAG;
    }

    /**
     * The listener is called only after a successful parse. An empty body returns early, and a
     * missing field or bad JSON is caught, so the widget keeps its old views.
     */
    private static void loadSentence(Context context, OnOneWordContentListener listener) {
        HttpRequest.build(context, "https://v1.hitokoto.cn")
                .addHeaders("Charset", "UTF-8")
                .setResponseListener(new StringCallback() {
                    @Override
                    public void onString(String content, Exception error) {
                        try {
                            getTag();
                            if (TextUtils.isEmpty(content)) {
                                return;
                            }
                            // Only the hitokoto field is displayed: a reply of {"hitokoto":"abc"}
                            // hands abc to the listener.
                            content = new JSONObject(content).getString("hitokoto");
                            listener.onContentLoaded(context, content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).doGet();
    }


    /**
     * Rebuilds all views on each call, because updateAppWidget replaces the widget's current ones.
     */
    public static RemoteViews createRemoteViews(Context context, String content) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.one_word_appwidget_layout);
        // Empty text is never stored, so the previously saved quote survives.
        if (!TextUtils.isEmpty(content)) {
            WidgetThemeStore.saveOneWordText(content);
        }
        rv.setTextViewText(R.id.widget_text, content);
        rv.setTextColor(R.id.widget_text, WidgetThemeStore.getOneWordTextColor());
        Intent intentText = new Intent(context, OneWordAppWidget.class);
        intentText.setAction(OneWordAppWidget.ACTION_TYPE_TEXT);
        // Request code 0 and FLAG_UPDATE_CURRENT give every instance the same PendingIntent.
        // FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntentText = PendingIntent.getBroadcast(context, 0, intentText, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(R.id.widget_text, pendingIntentText);
        return rv;
    }

    /**
     * Updates only the given id once its reply comes back; since onUpdate loops over ids, each
     * widget costs one request.
     */
    public static void updateWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        loadSentence(context, new OnOneWordContentListener() {
            @Override
            public void onContentLoaded(Context context, String content) {
                RemoteViews rv = createRemoteViews(context, content);
                appWidgetManager.updateAppWidget(appWidgetId, rv);
            }
        });


    }

    /**
     * Applies one view set to all OneWordAppWidget instances via the ComponentName.
     */
    public static void refreshWidget(final Context context, String content) {
        ComponentName thisWidget = new ComponentName(context, OneWordAppWidget.class);
        RemoteViews rv = createRemoteViews(context, content);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(thisWidget, rv);
    }

    /**
     * Tap path: request a new quote, then redraw every instance.
     */
    public static void fetchAndRefresh(Context context) {
        loadSentence(context, new OnOneWordContentListener() {
            @Override
            public void onContentLoaded(Context context, String content) {
                refreshWidget(context, content);
            }
        });
    }

    /**
     * Hands the parsed quote and the original context from loadSentence to the caller.
     */
    public interface OnOneWordContentListener {
        void onContentLoaded(Context context, String content);
    }
}
