package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.widget.KWebView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

/**
 * 小霸王游戏搜索 loads the site's result page in a web view and reads the page's source back through its
 * page bridge. Robolectric's web view records the address but runs no page: the test finishes the page,
 * waits for the source script it loads, fetches the address and hands the source to the bridge, as
 * that script does on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Opens 小霸王游戏搜索 from the tool list. */
    private static GameSearchActivity open() {
        Activity host = Robolectric.buildActivity(Base64Activity.class).setup().get();
        ToolLauncher.openTool(host, "小霸王游戏搜索");
        return Robolectric.buildActivity(GameSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anEmptyNameIsRefused() {
        GameSearchActivity screen = open();
        TextInputEditText field = screen.findViewById(R.id.textInputEditText);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }

    @Test
    public void theGamesFoundByNameListAndATappedOneOpensInTheGameBrowser() throws Exception {
        GameSearchActivity screen = open();
        TextInputEditText field = screen.findViewById(R.id.textInputEditText);
        field.setText("马里奥");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        KWebView web = ReflectionHelpers.getField(screen, "webView");
        String address = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://www.yikm.net/search?name=%E9%A9%AC%E9%87%8C%E5%A5%A5", address);
        // The loaded page asks for its source (getHtml), which the web view fetches by script.
        shadowOf(web).getWebViewClient().onPageFinished(web, address);
        assertTrue(SearchScreens.waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.java_obj.getSource(")));
        String html = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute().body().string();
        ((KWebView.JsBridge) shadowOf(web).getJavascriptInterface("java_obj")).getSource("<head>" + html + "</head>");

        RecyclerView rows = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != null));
        // 超级马里奥 and 超级马里奥3 hold the name; the other games don't.
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder second = rows.findViewHolderForAdapterPosition(1);
        assertEquals("超级马里奥3", ((TextView) second.itemView.findViewById(R.id.text)).getText().toString());

        second.itemView.performClick();
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("https://www.yikm.net/play?id=3502&t=%E8%B6%85%E7%BA%A7%E9%A9%AC%E9%87%8C%E5%A5%A53", game.getStringExtra("网址"));
        GameBrowserActivity browser = Robolectric.buildActivity(GameBrowserActivity.class, game).setup().get();
        assertEquals(game.getStringExtra("网址"), shadowOf(BrowerActivityTest.webIn(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
