package com.galravan.tools.ui.conponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;


import store.WidgetThemeStore;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TextView shown(RemoteViews views) {
        return ((android.view.View) views.apply(context, new FrameLayout(context))).findViewById(R.id.widget_text);
    }

    /** The views show the text in the stored colour, and a tap on the text sends the widget's refresh action to its provider. */
    private void check(RemoteViews views, String text, int color, Class<?> provider, String action) {
        TextView textView = shown(views);
        assertEquals(text, textView.getText().toString());
        assertEquals(color, textView.getCurrentTextColor());
        // The tap's pending intent is the one the widget's provider answers with a refresh.
        PendingIntent tap = PendingIntent.getBroadcast(context, 0,
                new Intent(context, provider).setAction(action).setPackage(
                        action.equals(VerseAppWidget.ACTION_VERSE_TEXT) ? context.getPackageName() : null),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull("no refresh on tap for " + provider.getSimpleName(), tap);
        assertEquals(action, shadowOf(tap).getSavedIntent().getAction());
    }

    @Test
    public void eachWidgetShowsItsTextInItsColourAndKeepsItForRedrawing() {
        WidgetThemeStore.setCiBaChineseTextColor(Color.RED);
        check(CiBaChineseWidgetHelper.createRemoteViews(context, "每天进步一点点。"), "每天进步一点点。", Color.RED,
                CiBaChineseAppWidget.class, CiBaChineseAppWidget.ACTION_TYPE_TEXT);
        assertEquals("每天进步一点点。", WidgetThemeStore.getCiBaChineseWidgetData());

        WidgetThemeStore.setCiBaEnglishTextColor(Color.BLUE);
        check(CiBaEnglishWidgetHelper.createRemoteViews(context, "Every day counts."), "Every day counts.", Color.BLUE,
                CiBaEnglishAppWidget.class, CiBaEnglishAppWidget.ACTION_TYPE_TEXT);
        assertEquals("Every day counts.", WidgetThemeStore.getCiBaEnglishWidgetData());

        check(OneWordWidgetHelper.createRemoteViews(context, "一言"), "一言", Color.WHITE,
                OneWordAppWidget.class, OneWordAppWidget.ACTION_TYPE_TEXT);
        assertEquals("一言", WidgetThemeStore.getOneWordWidgetData());

        WidgetThemeStore.setVerseTextColor(Color.GREEN);
        check(PoetryWidgetHelper.createVerseViews(context, "床前明月光"), "床前明月光", Color.GREEN,
                VerseAppWidget.class, VerseAppWidget.ACTION_VERSE_TEXT);
        assertEquals("床前明月光", WidgetThemeStore.getVerseWidgetData());
    }

    @Test
    public void anEmptyTextKeepsTheLastStoredOne() {
        OneWordWidgetHelper.createRemoteViews(context, "上一句");
        assertEquals("", shown(OneWordWidgetHelper.createRemoteViews(context, "")).getText().toString());
        assertEquals("上一句", WidgetThemeStore.getOneWordWidgetData());
    }

    @Test
    public void aVersePushedToOneWidgetIsShownByThatWidgetOnly() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        int first = shadow.createWidget(VerseAppWidget.class, R.layout.verse_appwidget_layout);
        int second = shadow.createWidget(VerseAppWidget.class, R.layout.verse_appwidget_layout);
        PoetryWidgetHelper.pushVerseToWidget(context, first, "春眠不觉晓");
        assertEquals("春眠不觉晓", ((TextView) shadow.getViewFor(first).findViewById(R.id.widget_text)).getText().toString());
        assertEquals("", ((TextView) shadow.getViewFor(second).findViewById(R.id.widget_text)).getText().toString());
    }
}
