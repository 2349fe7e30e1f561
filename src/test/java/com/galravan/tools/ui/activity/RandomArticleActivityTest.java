package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RandomArticleActivityTest {
    @Test
    public void showsAnArticleAndRefreshBringsAnother() throws Exception {
        // 随机一文 is a member tool: it opens from home.
        SearchScreens.openHome();
        RandomArticleActivity screen = Robolectric.buildActivity(RandomArticleActivity.class).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> screen.title.getText().length() > 0));
        String first = screen.title.getText().toString();
        assertTrue(screen.subtitle.getText().toString(), screen.subtitle.getText().toString().matches("作者：(朱自清|鲁迅)"));
        String body = screen.content.getText().toString();
        // Its two paragraphs, one a line.
        assertEquals(2, body.trim().split("\n").length);

        RoboMenuItem refresh = new RoboMenuItem(R.id.action_refresh);
        refresh.setTitle(screen.getString(R.string.刷新));
        screen.onOptionsItemSelected(refresh);
        assertTrue(SearchScreens.waitUntil(() -> !screen.title.getText().toString().equals(first)));
        assertNotEquals(body, screen.content.getText().toString());
    }
}
