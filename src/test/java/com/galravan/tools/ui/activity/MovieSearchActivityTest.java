package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.movie.MovieDetailsActivity;
import com.galravan.tools.ui.activity.movie.MovieSearchActivity;
import com.galravan.tools.ui.fragment.MovieSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MovieSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** The result list of the first source's (量子's) page, once its fragment is on screen (else null). */
    private static RecyclerView firstSourceRows(MovieSearchActivity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof MovieSearchFragment && page.getView() != null
                    && page.requireArguments().getString("url").startsWith("https://cj.lziapi.com/")) {
                return page.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    @Test
    public void searchesEverySourceAndOpensATitleFound() throws Exception {
        MovieSearchActivity screen = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("流浪");
        screen.findViewById(R.id.fab).performClick();
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(SearchScreens.waitUntil(() -> (rows[0] = firstSourceRows(screen)) != null && rows[0].getAdapter() != null));

        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals(6, tabs.getTabCount());
        assertEquals("量子", tabs.getTabAt(0).getText().toString());
        assertEquals(2, rows[0].getAdapter().getItemCount());

        rows[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows[0].layout(0, 0, 480, 4000);
        rows[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("流浪地球2", opened.getStringExtra("name"));
        assertTrue(opened.getStringExtra("playurl").startsWith("第1集$https://cj.lziapi.com/play/"));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        MovieSearchActivity screen = Robolectric.buildActivity(MovieSearchActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((ViewPager2) screen.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void theDetailsListTheEpisodesAndPlayTheOneTapped() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("name", "流浪地球2").putExtra("content", "<p>简介</p>").putExtra("image", "")
                .putExtra("remarks", "HD").putExtra("pubdate", "科幻片")
                .putExtra("playurl", "第1集$https://cj.lziapi.com/play/a/index.m3u8#第2集$https://cj.lziapi.com/play/b/index.m3u8");
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class, details).setup().get();
        assertEquals("简介", ((TextView) screen.findViewById(R.id.content)).getText().toString().trim());
        RecyclerView episodes = screen.findViewById(R.id.rv);
        assertEquals(2, episodes.getAdapter().getItemCount());

        VideoWallpaperOneActivityTest.tapRow(episodes, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ways = (AlertDialog) ShadowDialog.getLatestDialog();
        ways.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent played = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("https://cj.lziapi.com/play/b/index.m3u8", played.getStringExtra("url"));
        assertEquals("第2集", played.getStringExtra("title"));
        assertEquals(false, played.getBooleanExtra("islive", true));
    }
}
