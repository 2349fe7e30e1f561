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
    }
}
