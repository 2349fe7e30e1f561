package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameBrowserActivityTest {
    @Test
    public void loadsTheGameAddressGameSearchPasses() {
        // GameSearchActivity passes the game's page under "网址".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameBrowserActivity.class)
                .putExtra("网址", "https://games.example/h5/snake/");
        GameBrowserActivity screen = Robolectric.buildActivity(GameBrowserActivity.class, intent).setup().get();
        WebView web = BrowerActivityTest.webIn(screen.getWindow().getDecorView());
        assertEquals("https://games.example/h5/snake/", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.getDefaultUserAgent(screen), web.getSettings().getUserAgentString());
    }
}
