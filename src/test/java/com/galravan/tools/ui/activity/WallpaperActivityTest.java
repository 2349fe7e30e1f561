package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheWallpapersOfTheCategoryChosen() throws Exception {
        // 壁纸大全 is a member tool: it opens from home.
        Robolectric.buildActivity(HomeActivity.class).setup();
        WallpaperActivity screen = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        TextView state = screen.findViewById(R.id.state);
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> state.getText().toString().startsWith("已加载"));

        assertEquals(3, tabs.getTabCount());
        assertEquals("风景", tabs.getTabAt(0).getText().toString());
        // Category 5 holds 25 wallpapers: one page, the last.
        assertEquals("已加载25张（已全部加载）", state.getText().toString());
        assertEquals(25, rows.getAdapter().getItemCount());

        // Category 7 holds 35: the first page of 30.
        tabs.getTabAt(2).select();
        PickedPicture.await(() -> state.getText().toString().startsWith("已加载"));
        assertEquals("已加载30张", state.getText().toString());
        assertEquals(30, rows.getAdapter().getItemCount());
    }
}
