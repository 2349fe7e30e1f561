package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.galravan.tools.ui.activity.sniff.SniffActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SniffActivityTest {
    @Test
    public void opensThePageGivenAndSearchesTheWordsTyped() throws Exception {
        // The home page's 资源嗅探 card passes the search engine's address.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffActivity.class).putExtra("url", "https://www.sogou.com");
        SniffActivity screen = Robolectric.buildActivity(SniffActivity.class, intent).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> screen.sniffWebFragment.mAgentWeb != null));
        WebView web = screen.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals("https://www.sogou.com", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://www.sogou.com", screen.getBinding().searchEdit.getText().toString());

        screen.getBinding().searchEdit.setText("夸父 工具");
        screen.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://www.sogou.com/web?query=%E5%A4%B8%E7%88%B6+%E5%B7%A5%E5%85%B7", shadowOf(web).getLastLoadedUrl());

        screen.getBinding().searchEdit.setText("example.com/a");
        screen.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());

        // Empty text loads nothing.
        screen.getBinding().searchEdit.setText("  ");
        screen.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void opensThePageGivenAgainOnceTheScreenIsRecreated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffActivity.class).putExtra("url", "https://www.sogou.com");
        SniffActivity screen = Robolectric.buildActivity(SniffActivity.class, intent).setup().recreate().get();
        assertTrue(SearchScreens.waitUntil(() -> screen.sniffWebFragment.mAgentWeb != null));
        assertEquals("https://www.sogou.com", shadowOf(screen.sniffWebFragment.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }
}
