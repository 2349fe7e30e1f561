package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the keyword and presses the keyboard's search key; the orientation dialog if one opened. */
    private static AlertDialog search(WallpaperSearchActivity screen, String keyword) {
        TextInputEditText field = screen.findViewById(R.id.textInputEditText);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void findsPortraitOrLandscapeWallpapersOfTheKeyword() throws Exception {
        WallpaperSearchActivity screen = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        AlertDialog orientation = search(screen, "风景");
        assertEquals(2, orientation.getListView().getCount());
        orientation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != null));
        // The first page of 30 portrait ones, three a row, each with its picture.
        assertEquals(30, rows.getAdapter().getItemCount());
        PickedPicture.await(() -> VideoWallpaperOneActivityTest.pictureShows(rows, 0, R.id.image));
        assertEquals(3, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());

        RecyclerView.Adapter<?> portrait = rows.getAdapter();
        orientation = search(screen, "风景");
        orientation.getListView().performItemClick(null, 1, 1);
        orientation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != portrait));
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rows.getLayoutManager()).getSpanCount());
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        WallpaperSearchActivity screen = Robolectric.buildActivity(WallpaperSearchActivity.class).setup().get();
        ShadowDialog.reset();
        assertNull(search(screen, ""));
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
    }
}
