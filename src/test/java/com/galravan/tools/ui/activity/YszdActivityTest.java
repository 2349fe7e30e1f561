package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YszdActivityTest {
    @Test
    public void listsTheSitesAndOpensATappedOneInTheBrowser() throws Exception {
        YszdActivity screen = Robolectric.buildActivity(YszdActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() > 0));
        // The screen sends no q (the list's filter): every site the server lists shows.
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View second = rows.getChildAt(1);
        assertEquals("菜鸟教程", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());

        second.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.runoob.com", opened.getStringExtra("网址"));
        assertEquals("菜鸟教程", opened.getStringExtra("名称"));
    }
}
