package com.galravan.tools.ui.conponent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.galravan.tools.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetFetchTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theOneWordWidgetShowsTheSentenceItFetches() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        int id = shadow.createWidget(OneWordAppWidget.class, R.layout.one_word_appwidget_layout);
        OneWordWidgetHelper.updateWidget(context, manager, id);
        TextView text = shadow.getViewFor(id).findViewById(R.id.widget_text);
        for (int i = 0; i < 800 && text.getText().length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            text = shadow.getViewFor(id).findViewById(R.id.widget_text);
        }
        String served = new OkHttpClient().newCall(new Request.Builder().url("https://v1.hitokoto.cn").build()).execute().body().string();
        assertEquals(new JSONObject(served).getString("hitokoto"), text.getText().toString());
    }
}
