package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShitActivityTest {
    @Test
    public void writesAnArticleOnTheKeywordAsLongAsAsked() throws Exception {
        ShitActivity screen = Robolectric.buildActivity(ShitActivity.class).setup().get();
        screen.textInputLayout.getEditText().setText("早起");
        screen.textInputLayout2.getEditText().setText("60");
        screen.bottom.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.card.getVisibility() == View.VISIBLE));
        String article = screen.textView.getText().toString();
        assertTrue(article, article.startsWith("早起，到底应该如何实现。我们不得不面对一个非常尴尬的事实，那就是早起。"));
        assertTrue(article.length() >= 60);
    }

    @Test
    public void withoutAKeywordNothingIsSent() {
        ShitActivity screen = Robolectric.buildActivity(ShitActivity.class).setup().get();
        screen.bottom.performClick();
        assertEquals("请先填写关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.card.getVisibility());
    }
}
