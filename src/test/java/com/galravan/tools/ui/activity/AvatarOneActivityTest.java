package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AvatarOneActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheAvatarCategoriesAndOpensTheOneTapped() throws Exception {
        AvatarOneActivity screen = Robolectric.buildActivity(AvatarOneActivity.class).setup().get();
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> state.getText().toString().startsWith("共"));
        // The adult category is not asked for.
        assertEquals("共4个分类", state.getText().toString());

        RecyclerView rows = screen.findViewById(R.id.rv);
        VideoWallpaperOneActivityTest.tapRow(rows, 3);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AvatarTwoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("103", opened.getStringExtra("id"));
        assertEquals("卡通", opened.getStringExtra("bt"));

        // The category's avatars: the first 30 of its 80, each with its picture.
        AvatarTwoActivity avatars = Robolectric.buildActivity(AvatarTwoActivity.class, opened).setup().get();
        RecyclerView grid = avatars.findViewById(R.id.rv);
        PickedPicture.await(() -> grid.getAdapter() != null && VideoWallpaperOneActivityTest.pictureShows(grid, 0, R.id.image));
        assertEquals(30, grid.getAdapter().getItemCount());
    }
}
