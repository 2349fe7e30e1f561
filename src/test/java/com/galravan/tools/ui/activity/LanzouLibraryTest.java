package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.lanzou.AppDetailsActivity;
import com.galravan.tools.ui.activity.lanzou.LanzouActivity;
import com.galravan.tools.ui.fragment.AppListFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** 蓝奏云软件库: the categories (a name and a Lanzou folder link each) the user adds are kept, and each lists its folder's files. */
@RunWith(RobolectricTestRunner.class)
public class LanzouLibraryTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Opens the add dialog from the menu, types the name and link and presses 确定. */
    private static void add(LanzouActivity screen, String name, String link) {
        shadowOf(screen).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText1)).setText(name);
        ((EditText) dialog.findViewById(R.id.textInputEditText2)).setText(link);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keepsTheCategoriesAddedAndRefusesAnIncompleteOne() {
        LanzouActivity screen = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals(View.GONE, tabs.getVisibility());

        add(screen, "工具", "");
        assertEquals("输入不完整", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        add(screen, "工具", "https://www.lanzoui.com/b0abc123");
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(1, tabs.getTabCount());
        assertEquals("工具", tabs.getTabAt(0).getText().toString());

        LanzouActivity reopened = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        TabLayout kept = reopened.findViewById(R.id.tabs);
        assertEquals(View.VISIBLE, kept.getVisibility());
        assertEquals("工具", kept.getTabAt(0).getText().toString());
    }

    @Test
    public void listsTheFilesOfTheFolderAndOpensOne() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("lanzou", "[{\"名称\":\"工具\",\"链接\":\"https://www.lanzoui.com/b0abc123\"}]").commit();
        LanzouActivity screen = Robolectric.buildActivity(LanzouActivity.class).setup().get();
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(SearchScreens.waitUntil(() -> (rows[0] = files(screen)) != null && rows[0].getAdapter() != null));
        assertEquals(3, rows[0].getAdapter().getItemCount());

        VideoWallpaperOneActivityTest.tapRow(rows[0], 2);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").matches("https://www\\.lanzoui\\.com/i\\d+x3"));
    }

    @Test
    public void listsTheFilesOfTheFolderAgainOnceTheScreenIsRecreated() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("lanzou", "[{\"名称\":\"工具\",\"链接\":\"https://www.lanzoui.com/b0abc123\"}]").commit();
        LanzouActivity screen = Robolectric.buildActivity(LanzouActivity.class).setup().recreate().get();
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(SearchScreens.waitUntil(() -> (rows[0] = files(screen)) != null && rows[0].getAdapter() != null));
        assertEquals(3, rows[0].getAdapter().getItemCount());
    }

    /** The first category's file list, once its page is laid out. */
    private static RecyclerView files(LanzouActivity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof AppListFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }
}
