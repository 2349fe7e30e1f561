/*
 * Fetches a verse from a web endpoint and shows it in home-screen widgets. fetchVerse sends an
 * asynchronous GET, parses the JSON reply and passes the verse to a VerseCallback only when the
 * reply is non-empty and its code is 0. createVerseViews builds the widget layout with that verse,
 * the text colour from WidgetThemeStore, and a tap that broadcasts ACTION_VERSE_TEXT back to
 * VerseAppWidget. The update methods chain these steps and differ only in the target: one widget
 * id, or every instance of the provider. Each non-empty verse is also saved through
 * WidgetThemeStore.setTmpPoetry.
 */
package com.galravan.tools.ui.conponent;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.galravan.tools.R;
import com.kongzue.baseokhttp.HttpRequest;

import app.http2.StringCallback;

import org.json.JSONObject;

import store.WidgetThemeStore;

public class PoetryWidgetHelper {
    private static String TAG ="OooO";

    public static String getTag() {
        return TAG;
    }

    /**
     * 异步获取诗句
     *
     * @param context  上下文
     * @param callback 回调，返回诗句内容
     */
    public static void fetchVerse(Context context, VerseCallback callback) {
        HttpRequest.build(context, "https://api.woobx.cn/exempt/poetry")
                .addHeaders("Charset", "UTF-8")
                .setResponseListener(new StringCallback() {

                    @Override
                    public void onString(String response, Exception exception) {
                        // The callback runs inside this try, so an exception it throws is printed
                        // here, just like a parse error.
                        try {
                            PoetryWidgetHelper.getTag();
                            // The exception argument is never read; an empty response, such as
                            // after a failed request, returns without calling the callback, so the
                            // widget keeps its old text.
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            JSONObject json = new JSONObject(response);
                            // Any code other than 0, or a missing "result" or "verse" key, means
                            // the callback is never called; missing keys throw and end up in the
                            // catch below.
                            long code = json.getInt("code");
                            if (0 == code) {
                                JSONObject result = json.getJSONObject("result");
                                String verse = result.getString("verse");
                                callback.onVerseReceived(context,verse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).doGet();
    }

    /**
     * 创建诗句小组件的RemoteViews
     *
     * @param context 上下文
     * @param verse   诗句内容
     * @return 配置好的RemoteViews对象
     */
    public static RemoteViews createVerseViews(Context context, String verse) {
        // A new RemoteViews is built on every call, so each update replaces the whole widget
        // content.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.verse_appwidget_layout);
        // 设置诗句文本
        if (!TextUtils.isEmpty(verse)){
            // Only a non-empty verse is saved, but the text view is still set below even when the
            // verse is empty.
            WidgetThemeStore.setTmpPoetry(verse);
        }
        views.setTextViewText(R.id.widget_text, verse);
        views.setTextColor(R.id.widget_text, WidgetThemeStore.getVerseTextColor());
        // 设置点击事件，点击诗句时刷新
        Intent refreshIntent = new Intent(context, VerseAppWidget.class);
        refreshIntent.setAction(VerseAppWidget.ACTION_VERSE_TEXT);
        // Setting the package keeps the broadcast inside this app.
        refreshIntent.setPackage(context.getPackageName());
        // Request code 0 with the same intent resolves to one shared PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it. FLAG_IMMUTABLE is one of the mutability flags that
        // newer Android versions require.
        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(
                context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_text, refreshPendingIntent);
        return views;
    }

    /**
     * 更新单个小组件实例
     * @param context 上下文
     * @param manager AppWidgetManager实例
     * @param appWidgetId 小组件ID
     */
     public static void updateWidget(final Context context, final AppWidgetManager manager, final int appWidgetId) {
        // Each call makes its own request, so widgets updated this way can show different verses.
        fetchVerse(context, new VerseCallback() {
            @Override
            public void onVerseReceived(Context context, String verse) {
                RemoteViews views = createVerseViews(context, verse);
                manager.updateAppWidget(appWidgetId, views);
            }
        });
    }

    public static void fetchAndUpdateAllWidgets(Context context) {
        fetchVerse(context, new VerseCallback() {
            @Override
            public void onVerseReceived(Context context, String verse) {
                updateAllWidgets(context, verse);
            }
        });
    }

    public static void fetchAndUpdateWidget(Context context, final int appWidgetId) {
        fetchVerse(context, new VerseCallback() {
            @Override
            public void onVerseReceived(Context context, String verse) {
                pushVerseToWidget(context, appWidgetId, verse);
            }
        });
    }

    /**
     * 刷新所有诗句小组件实例
     *
     * @param context 上下文
     * @param verse   诗句内容
     */
    public static void updateAllWidgets(Context context, String verse) {
        // 获取AppWidgetManager实例
        ComponentName thisWidget = new ComponentName(context, VerseAppWidget.class);
        // Updating by ComponentName pushes the same views to every instance of VerseAppWidget.
        RemoteViews remoteViews = createVerseViews(context, verse);
        AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, remoteViews);
    }
    /**
     * 刷新小组件实例
     *
     * @param context 上下文
     * @param appWidgetId 小组件ID
     * @param verse   诗句内容
     */
    public static void pushVerseToWidget(Context context, int appWidgetId, String verse) {
        RemoteViews remoteViews = createVerseViews(context, verse);
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
    }


    /**
     * 回调接口，用于获取诗句数据
     */
    public static interface VerseCallback {
        /**
         * 诗句获取成功时回调
         *
         * @param verse 诗句内容
         */
        void onVerseReceived(Context context, String verse);
    }


}
