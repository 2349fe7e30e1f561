package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.video.method.SearchMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void findsTheTitlesOfTheNameTypedOnTheConfiguredSite() throws Exception {
        // Opened from home, whose start readies the config client.
        SearchScreens.openHome();
        VideoSearchActivity screen = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        // The video config names the search site.
        assertTrue(SearchScreens.waitUntil(() -> SearchMethod.getSearchCount() > 0));
        ((EditText) screen.findViewById(R.id.edit_search)).setText("流浪地球");
        screen.findViewById(R.id.tv_search).performClick();
        TextView state = screen.findViewById(R.id.search_result);
        assertTrue(SearchScreens.waitUntil(() -> state.getText().toString().startsWith("搜索完成")));
        assertEquals("搜索完成（共2个结果）", state.getText().toString());
        RecyclerView results = screen.findViewById(R.id.recycler_result);
        assertTrue(SearchScreens.rowText(results, 1), SearchScreens.rowText(results, 1).startsWith("流浪地球2|科幻片|"));
        assertTrue(SearchScreens.rowText(screen.findViewById(R.id.recycler_site), 0).startsWith("量子资源|"));
    }
}
