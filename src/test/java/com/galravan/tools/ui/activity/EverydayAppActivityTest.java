package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EverydayAppActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTodaysAppsAndOffersTheDownloadLinkOfOne() throws Exception {
        EverydayAppActivity screen = Robolectric.buildActivity(EverydayAppActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() >= 3));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals(LocalDate.now().toString(), ((TextView) first.itemView.findViewById(R.id.time)).getText().toString());

        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("https://service.example/app/down/1000.apk",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
