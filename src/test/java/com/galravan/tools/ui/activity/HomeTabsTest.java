package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.helper.CollectManager;
import com.galravan.tools.ui.adapter.CollectAdapter;
import com.galravan.tools.ui.fragment.CollectFragment;
import com.galravan.tools.ui.fragment.Home2Fragment;
import com.galravan.tools.ui.fragment.NewHomeFragment;
import com.galravan.tools.ui.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** Home's 收藏 and 我的 tabs: favourites made from a tool's long press, and the 我的 tab's sentence of the day. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aToolFavouritedByLongPressShowsInTheCollectTabAndOpensFromThere() {
        home.findViewById(R.id.tools2).performClick();
        Intent group = shadowOf(home).getNextStartedActivity();
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, group).setup().get();
        View bmi = ((View) withText(laidOut(tools.getWindow().getDecorView()), "BMI计算器").getParent());

        bmi.performLongClick();
        pick("收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        RecyclerView favourites = fragment(CollectFragment.class).rv;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((CollectAdapter) favourites.getAdapter()).getData().size());
        ((View) withText(laidOut(favourites), "BMI计算器").getParent()).performClick();
        assertEquals(BmiActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Picked again it is not added twice; 取消收藏 (only offered now) takes it off the tab.
        bmi.performLongClick();
        pick("收藏");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        bmi.performLongClick();
        pick("取消收藏");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((CollectAdapter) favourites.getAdapter()).getData().size());
        assertFalse(CollectManager.containsCollect(home, "BMI计算器"));
    }

    @Test
    public void aFavouriteHeldDownOffersItsMenuWithoutOpeningTheTool() {
        CollectManager.addCollect(home, "BMI计算器", 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favourites = fragment(CollectFragment.class).rv;
        hold((View) withText(laidOut(favourites), "BMI计算器").getParent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theFavouritesScreenChecksExactlyTheStoredToolsAndSavesEachOnce() {
        CollectManager.addCollect(home, "刻度尺2", 0);
        CollectActivity screen = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        laidOut(screen.getWindow().getDecorView());
        // 刻度尺 is not a favourite although its title is part of 刻度尺2.
        assertTrue(checkBox(rows, "刻度尺2").isChecked());
        assertFalse(checkBox(rows, "刻度尺").isChecked());

        // 查找应用 is listed in three groups; ticked once it is saved once.
        checkBox(rows, "查找应用").setChecked(true);
        screen.findViewById(R.id.fab).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(2, CollectManager.getCollect(home).size());
        assertTrue(CollectManager.containsCollect(home, "查找应用"));
    }

    @Test
    public void theMeTabShowsTheDaysSentenceAsText() throws Exception {
        // It asks for the sentence as text (encode=text) and shows the answer as it comes.
        String served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://v1.hitokoto.cn/?encode=text").build()).execute().body().string();
        assertFalse(served, served.isEmpty() || served.startsWith("{"));
        TextView sentence = fragment(UserFragment.class).getView().findViewById(R.id.loginTv2);
        assertTrue(SearchScreens.waitUntil(() -> served.equals(sentence.getText().toString())));
    }

    @Test
    public void theMeTabOpensLogInSettingsAndAbout() {
        View me = fragment(UserFragment.class).getView();
        tap(me.findViewById(R.id.loginTv1));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted());

        tap(me.findViewById(R.id.safety));
        assertEquals(LoginAndRegisterActivity.class.getName(), nextStarted());

        tap(me.findViewById(R.id.settings));
        assertEquals(SettingActivity.class.getName(), nextStarted());

        tap(me.findViewById(R.id.about));
        Intent about = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).versionName = "3.1";
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本 3.1", ((TextView) screen.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void theFeaturedListOpensTheToolTapped() {
        home.findViewById(R.id.newtool8).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolsFeatureActivity.class.getName(), open.getComponent().getClassName());
        ToolsFeatureActivity featured = Robolectric.buildActivity(ToolsFeatureActivity.class, open).setup().get();
        assertEquals("特色榜单", ((androidx.appcompat.widget.Toolbar) featured.findViewById(R.id.toolbar)).getTitle().toString());
        View screen = laidOut(featured.getWindow().getDecorView());
        laidOut(screen);
        ((View) withTextStarting(screen, "时间屏幕").getParent()).performClick();
        assertEquals(TimeActivity.class.getName(), shadowOf(featured).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpdateCheckAnsweredAfterHomeIsClosedDoesNotCrash() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> closing = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        home = closing.get();
        fragment(NewHomeFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof Home2Fragment).findFirst().get().requireView().findViewById(R.id.menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.jcgx).performClick();
        closing.pause().stop().destroy();
        int[] ticks = {0};
        SearchScreens.waitUntil(() -> ++ticks[0] > 80);
    }

    private static View withTextStarting(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withTextStarting(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a view bound with ButterKnife, whose tap listener takes taps again once the main thread has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String nextStarted() {
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(App.getInstance()).getNextStartedActivity();
        }
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on home");
    }

    /** Taps the row of the list popup on screen that shows this text. */
    private static void pick(String text) {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        View row = withText(popup.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.widget.CompoundButton checkBox(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                rows.scrollToPosition(i);
                laidOut(rows);
                holder = rows.findViewHolderForAdapterPosition(i);
            }
            android.widget.CompoundButton box = holder.itemView.findViewById(R.id.checkbox);
            if (name.equals(box.getText().toString())) {
                return box;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** A finger put on the view, held past the long-press time and lifted. */
    public static void hold(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The first view under root that shows exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
