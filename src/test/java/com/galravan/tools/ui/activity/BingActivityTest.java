package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BingActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheLastSevenDaysAndSavesThePictureTapped() throws Exception {
        BingActivity screen = Robolectric.buildActivity(BingActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        assertEquals(7, rows.getAdapter().getItemCount());

        VideoWallpaperOneActivityTest.tapRow(rows, 2);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        Button save = viewer.findViewById(R.id.button2);
        assertEquals("保存", save.getText().toString());
        save.performClick();
        PickedPicture.await(() -> ShadowMediaScannerConnection.getSavedPaths().stream().anyMatch(p -> p.contains("/Bing每日一图/")));
        String saved = ShadowMediaScannerConnection.getSavedPaths().stream().filter(p -> p.contains("/Bing每日一图/")).findFirst().get();
        assertTrue(new File(saved).length() > 0);
    }
}
