package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 添加快捷方式: a tool's long-press menu pins a home-screen shortcut that opens the tool. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {
    @Test
    public void aPinnedShortcutOpensItsToolAndAFeatureTitleIsRefused() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tools3).performClick();
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View list = tools.getWindow().getDecorView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ((View) HomeTabsTest.withText(list, "快递查询").getParent()).performLongClick();
        addShortcut();
        assertEquals(ExpressActivity.class.getName(), pinned(home, "快递查询").getComponent().getClassName());

        // A web tool's shortcut opens the browser on its page.
        ToolLauncher.showFavoriteMenu(home, "每日早报", 0);
        addShortcut();
        Intent web = pinned(home, "每日早报");
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://tophub.today/daily", web.getStringExtra("网址"));

        // The list's VIP视频解析2 opens the same screen as VIP视频解析.
        ToolLauncher.showFavoriteMenu(home, "VIP视频解析2", 0);
        addShortcut();
        assertEquals(VipVideoActivity.class.getName(), pinned(home, "VIP视频解析2").getComponent().getClassName());

        // A title FeatureRouter handles gets no shortcut.
        ToolLauncher.showFavoriteMenu(home, "网盘搜索", 0);
        addShortcut();
        assertEquals("该功能不支持添加快捷方式", ShadowToast.getTextOfLatestToast());
        assertEquals(3, home.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    /** Picks 添加快捷方式 in the open menu, then 确定 in the shortcut dialog. */
    private static void addShortcut() {
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "添加快捷方式").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher here is unknown, so the shortcut waits for the launcher-permission popup's 我已经授权权限.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the pinned shortcut with this label. */
    private static Intent pinned(HomeActivity home, String label) {
        for (ShortcutInfo shortcut : home.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (label.contentEquals(shortcut.getShortLabel())) {
                return shortcut.getIntent();
            }
        }
        throw new AssertionError("no shortcut " + label);
    }
}
