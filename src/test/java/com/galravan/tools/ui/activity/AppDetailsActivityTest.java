package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.lanzou.AppDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** 软件详情 (蓝奏云软件库): the file page's details, and its download link put together. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheFileDetailsAndResolvesItsDownload() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra("url", "https://www.lanzoui.com/iab12");
        AppDetailsActivity screen = Robolectric.buildActivity(AppDetailsActivity.class, open).setup().get();
        TextView name = screen.findViewById(R.id.name);
        assertTrue(SearchScreens.waitUntil(() -> name.getText().length() > 0));
        assertEquals("软件iab12", name.getText().toString());
        assertEquals("大小：7.5 M", ((TextView) screen.findViewById(R.id.info)).getText().toString());
        assertEquals("软件iab12的介绍 ", ((TextView) screen.findViewById(R.id.text)).getText().toString());

        screen.findViewById(R.id.download).performClick();
        WebView web = screen.findViewById(R.id.webview);
        assertTrue(SearchScreens.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        assertTrue(shadowOf(web).getLastLoadedUrl(),
                shadowOf(web).getLastLoadedUrl().matches("https://developer\\.lanzoug\\.com/file/iab12\\?sign=[0-9a-f]+"));
    }
}
