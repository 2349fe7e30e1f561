package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SniffingActivityTest {
    @Test
    public void opensOnTheHomePageAndListsThePicturesAPageLoads() throws Exception {
        // The tool list on home opens it.
        ToolLauncher.openTool(Robolectric.buildActivity(HomeActivity.class).setup().get(), "资源嗅探");
        SniffingActivity screen = Robolectric.buildActivity(SniffingActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        WebView web = BrowerActivityTest.webIn(screen.findViewById(R.id.linear));
        assertEquals("https://www.sogou.com", shadowOf(web).getLastLoadedUrl());

        EditText address = screen.findViewById(R.id.url);
        address.setText("https://pages.example/gallery.html");
        address.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://pages.example/gallery.html", shadowOf(web).getLastLoadedUrl());

        // The page loads a picture, a song and a script: only the picture is on the 图片 tab.
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://pages.example/cat.png");
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://pages.example/song.mp3");
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://pages.example/app.unknownext");
        Thread.sleep(200);
        screen.findViewById(R.id.action).performClick();
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertTrue(SearchScreens.waitUntil(() -> found.getAdapter().getItemCount() == 1));
    }

    @Test
    public void aNewPageEmptiesTheOpenSheet() throws Exception {
        SniffingActivity screen = Robolectric.buildActivity(SniffingActivity.class).setup().get();
        WebView web = BrowerActivityTest.webIn(screen.findViewById(R.id.linear));
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://pages.example/cat.png");
        Thread.sleep(200);
        screen.findViewById(R.id.action).performClick();
        RecyclerView found = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        ShareParseScreensTest.row(found, 0);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://pages.example/next.html", null);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        assertEquals(0, found.getChildCount());
    }
}
