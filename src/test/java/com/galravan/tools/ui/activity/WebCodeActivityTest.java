package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {
    @Test
    public void showsTheSourceOfTheAddressTyped() throws Exception {
        WebCodeActivity screen = Robolectric.buildActivity(WebCodeActivity.class).setup().get();
        screen.textInputEditText.setText("https://www.sogou.com/web?query=%E5%A4%B8%E7%88%B6");
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.textView.getText().length() > 0));
        assertTrue(screen.textView.getText().toString(),
                screen.textView.getText().toString().startsWith("<!DOCTYPE html><html><head><title>夸父 - 搜狗搜索</title>"));
    }

    @Test
    public void anAddressThatCannotBeFetchedShowsWhy() throws Exception {
        WebCodeActivity screen = Robolectric.buildActivity(WebCodeActivity.class).setup().get();
        screen.textInputEditText.setText("www.sogou.com");
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.textInputLayout.getError() != null));
        assertEquals("", screen.textView.getText().toString());
    }

    @Test
    public void anEmptyAddressAsksForOne() {
        WebCodeActivity screen = Robolectric.buildActivity(WebCodeActivity.class).setup().get();
        screen.fab.performClick();
        assertEquals("请输入网址", screen.textInputLayout.getError().toString());
        assertEquals("", screen.textView.getText().toString());
    }
}
