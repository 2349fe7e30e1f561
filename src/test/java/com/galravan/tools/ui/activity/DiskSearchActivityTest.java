package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.disk.DiskSearchActivity;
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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DiskSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** The 阿里云盘 page's list, once laid out. */
    private static RecyclerView aliRows(DiskSearchActivity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof PanTwoFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    @Test
    public void listsTheSharesFoundAndOpensOneInTheBrowser() throws Exception {
        DiskSearchActivity screen = Robolectric.buildActivity(DiskSearchActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals("阿里云盘", tabs.getTabAt(0).getText().toString());
        assertTrue(SearchScreens.waitUntil(() -> aliRows(screen) != null));
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("考研");
        screen.findViewById(R.id.fab).performClick();
        RecyclerView rows = aliRows(screen);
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
    public void anEmptyKeywordIsRefused() {
        DiskSearchActivity screen = Robolectric.buildActivity(DiskSearchActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
    }
}
