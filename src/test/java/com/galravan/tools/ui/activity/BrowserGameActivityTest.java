package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserGameActivityTest {
    @Test
    public void loadsTheUrlItIsGivenInItsLayoutsWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserGameActivity.class)
                .putExtra("url", "https://games.example/2048/index.html");
        BrowserGameActivity activity = Robolectric.buildActivity(BrowserGameActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.root);
        assertEquals(web, activity.root);
        assertEquals("https://games.example/2048/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
    }
}
