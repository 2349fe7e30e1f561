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
public class TransactionActivityTest {
    @Test
    public void showsTheTranslationInItsCard() throws Exception {
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        assertEquals(View.GONE, screen.card.getVisibility());
        screen.textInputEditText.setText("thank you, world");
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.card.getVisibility() == View.VISIBLE));
        assertEquals("谢谢，世界", screen.textView.getText().toString());
    }

    @Test
    public void whatItCannotTranslateOrEmptyInputShowsNoCard() throws Exception {
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        screen.fab.performClick();
        assertEquals("输入不能为空", screen.textInputLayout.getError().toString());

        screen.textInputEditText.setText("banana");
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> "翻译失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, screen.card.getVisibility());
    }
}
