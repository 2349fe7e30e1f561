package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserToolsActivityTest {
    @Test
    public void eachGameTileOpensItsBundledPage() throws Exception {
        // The bundled games are member tools: they open from home.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ToolLauncher.openTool(home, "见缝插针");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("见缝插针", started.getStringExtra("name"));

        BrowserToolsActivity game = Robolectric.buildActivity(BrowserToolsActivity.class, started).setup().get();
        assertEquals("file:///android_asset/jianfengchazhen/index.html", shadowOf(game.root).getLastLoadedUrl());
        assertTrue(game.root.getSettings().getJavaScriptEnabled());

        // Each game's page is in the app's assets (a stand-in page that names its game).
        for (String title : new String[] {"2048", "见缝插针", "一个都不能死", "黑白棋", "切积木", "魔方", "色彩敏感度测试", "扑克牌配对"}) {
            ToolLauncher.openTool(home, title);
            game = Robolectric.buildActivity(BrowserToolsActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            String page = shadowOf(game.root).getLastLoadedUrl().replace("file:///android_asset/", "");
            try (java.io.InputStream in = game.getAssets().open(page)) {
                assertTrue(title, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>" + title + "</h1>"));
            }
        }
    }
}
