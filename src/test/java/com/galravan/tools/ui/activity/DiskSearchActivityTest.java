package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.disk.DiskSearchActivity;
import com.galravan.tools.ui.activity.disk.PanFourFragment;
import com.galravan.tools.ui.activity.disk.PanThreeFragment;
import com.galravan.tools.ui.activity.disk.PanTwoFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiskSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** The list of the page of class page, once laid out. */
    private static RecyclerView rows(DiskSearchActivity screen, Class<? extends Fragment> page) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(shown) && shown.getView() != null) {
                return shown.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    @Test
    public void listsTheSharesFoundAndOpensOneInTheBrowser() throws Exception {
        DiskSearchActivity screen = Robolectric.buildActivity(DiskSearchActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals("阿里云盘", tabs.getTabAt(0).getText().toString());
        assertTrue(SearchScreens.waitUntil(() -> rows(screen, PanTwoFragment.class) != null));
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("考研");
        screen.findViewById(R.id.fab).performClick();
        RecyclerView rows = rows(screen, PanTwoFragment.class);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != null));
        assertEquals(3, rows.getAdapter().getItemCount());

        VideoWallpaperOneActivityTest.tapRow(rows, 1);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        String link = ((TextView) share.findViewById(android.R.id.message)).getText().toString();
        assertTrue(link, link.matches("https://www\\.maoliyun\\.com/s/[0-9a-f]+"));
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(link.replace("/s/", "/cv/"), opened.getStringExtra("网址"));
    }

    @Test
    public void copyTakesTheAddressShownAndTheNextPageShowsItsIcons() throws Exception {
        DiskSearchActivity screen = Robolectric.buildActivity(DiskSearchActivity.class).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> rows(screen, PanFourFragment.class) != null));
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("考研");
        screen.findViewById(R.id.fab).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        for (Class<? extends Fragment> page : List.of(PanTwoFragment.class, PanThreeFragment.class, PanFourFragment.class)) {
            RecyclerView rows = rows(screen, page);
            assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != null));
            VideoWallpaperOneActivityTest.tapRow(rows, 0);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
            String link = ((TextView) share.findViewById(android.R.id.message)).getText().toString();
            share.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        // Pulling the 夸克网盘 list up loads page 2, its icons from the site of page 1.
        RecyclerView rows = rows(screen, PanFourFragment.class);
        View list = (View) rows.getParent();
        long t = SystemClock.uptimeMillis();
        int[][] pull = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}};
        for (int[] move : pull) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, move[0], 100, move[1], 0));
        }
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() == 6));
        assertTrue(SearchScreens.waitUntil(() -> VideoWallpaperOneActivityTest.pictureShows(rows, 3, R.id.image)));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        DiskSearchActivity screen = Robolectric.buildActivity(DiskSearchActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
    }
}
