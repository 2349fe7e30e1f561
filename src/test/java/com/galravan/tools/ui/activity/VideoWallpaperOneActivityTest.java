package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperOneActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Lays the list out and taps the row at position. */
    static void tapRow(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Lays the list out; whether the picture (id) of the row at position shows a loaded picture. */
    static boolean pictureShows(RecyclerView rows, int position, int id) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return PickedPicture.shown(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)) != null;
    }

    @Test
    public void listsTheCategoriesAndOpensTheOneTapped() throws Exception {
        VideoWallpaperOneActivity screen = Robolectric.buildActivity(VideoWallpaperOneActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter().getItemCount() > 0);
        // The adult category is not asked for.
        assertEquals(3, rows.getAdapter().getItemCount());

        tapRow(rows, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoWallpaperTwoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("id"));
        assertEquals("动漫", opened.getStringExtra("bt"));

        // The category's page: the first 30 of its 40 videos, each with its picture; a tap plays the one tapped.
        VideoWallpaperTwoActivity videos = Robolectric.buildActivity(VideoWallpaperTwoActivity.class, opened).setup().get();
        RecyclerView grid = videos.findViewById(R.id.rv);
        PickedPicture.await(() -> grid.getAdapter() != null && pictureShows(grid, 0, R.id.tp1));
        assertEquals(30, grid.getAdapter().getItemCount());
        tapRow(grid, 2);
        Intent played = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoWallpaperPlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("动漫 3", played.getStringExtra("title"));
        assertEquals("http://img.adesk.example/videowp/101-3.mp4", played.getStringExtra("url"));
    }
}
