package com.galravan.tools.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galravan.tools.R;
import com.galravan.tools.entity.FunctionData;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.manager.AgreementManager;
import com.galravan.tools.manager.FunctionManager;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.ui.activity.BmiActivity;
import com.galravan.tools.ui.activity.HomeActivity;
import com.galravan.tools.ui.activity.HomeTabsTest;
import com.galravan.tools.ui.activity.LauncherActivity;
import com.galravan.tools.ui.activity.ToolsActivity;
import com.galravan.tools.ui.fragment.CollectFragment;
import com.galravan.tools.ui.fragment.NewHomeFragment;
import com.galravan.tools.ui.fragment.ShareFragment;
import com.galravan.tools.ui.fragment.UserFragment;
import com.galravan.tools.ui.widget.NoScrollViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The program's start: the manifest's Application, then the launcher, then home with the agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theLauncherOpensHomeWhichAsksForTheAgreementFirst() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TestApp);
        assertSame(app, App.getInstance());
        assertFalse(FunctionManager.getInstance().getAllGroups().isEmpty());
        assertTrue(VipFunctionManager.getInstance().isVipFunction("分贝仪"));
        assertFalse(AgreementManager.getInstance().isAgreed());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 1600 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Robolectric.buildActivity(HomeActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNotNull(agreement.findViewById(R.id.confrim));
    }

    @Test
    public void acceptingTheAgreementRunsHomesSetupAndAsksForStorage() throws Exception {
        // A phone has shared storage, and the app manages it only once the user allows that.
        ShadowEnvironment.addExternalDir("sdcard");
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        agree();
        assertTrue(AgreementManager.getInstance().isAgreed());

        // Home's setup finds the server and reads the app config, which offers the newer version;
        // then home asks for the storage permission.
        waitUntil(() -> shown("版本 1.2") != null && shown("申请权限") != null);
        assertNotNull(shown("版本 1.2"));
        assertNotNull(shown("申请权限"));
    }

    @Test
    public void aSkippedVersionIsOfferedAgainOnlyWhenTheUpdateIsForced() throws Exception {
        // A phone on version 1, which the config still supports: 1.2 is offered with 忽略此版本.
        ShadowEnvironment.addExternalDir("sdcard");
        App app = (App) RuntimeEnvironment.getApplication();
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 1;
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        agree();
        assertTrue(waitUntil(() -> shown("版本 1.2") != null));
        Dialog offer = shown("版本 1.2");
        offer.findViewById(R.id.ignoreCheckBox).performClick();
        offer.findViewById(R.id.notupdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The next start reads the update again (its message is set anew) and offers nothing.
        config.AppConfig.updateMsg = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(waitUntil(() -> config.AppConfig.updateMsg != null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown("版本 1.2"));

        // Below the config's lowest supported version the update is forced, and offered all the same.
        installed.versionCode = 0;
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(waitUntil(() -> shown("版本 1.2") != null));
    }

    /** Taps 同意 on the agreement popup (a popup left posted by an earlier test may be shown after it). */
    private static void agree() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.confrim) != null) {
                dialog.findViewById(R.id.confrim).performClick();
                return;
            }
        }
        throw new AssertionError("no agreement popup");
    }

    /** Idles the main thread until done holds (at most 20 s); whether it holds. */
    private static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        return done.getAsBoolean();
    }

    /** The showing dialog that shows this text, else null. */
    private static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The first view under root that shows exactly this text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aToolTappedInTheHomeGroupsOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tools2).performClick();
        Intent group = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("计算工具", group.getStringExtra("标题"));

        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class, group).setup().get();
        View screen = tools.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        screen.layout(0, 0, 1080, screen.getMeasuredHeight());
        ((View) withText(screen, "BMI计算器").getParent()).performClick();
        assertEquals(BmiActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    /** A phone starts only declared screens: each screen a title of the tool list opens is in the manifest. */
    @Test
    public void everyScreenATitleOpensIsDeclared() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> undeclared = new ArrayList<>();
        for (List<ArrayList<FunctionData>> groups : FunctionManager.getInstance().getAllGroups()) {
            for (ArrayList<FunctionData> group : groups) {
                for (FunctionData tool : group) {
                    ToolLauncher.openTool(home, tool.getName());
                    for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                        if (started.getComponent() != null && home.getPackageName().equals(started.getComponent().getPackageName())
                                && home.getPackageManager().resolveActivity(started, 0) == null) {
                            undeclared.add(tool.getName() + ": " + started.getComponent().getClassName());
                        }
                    }
                }
            }
        }
        assertEquals(List.of(), undeclared);
    }

    @Test
    public void aToolTappedInAHomeSectionOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabsTest.laidOut(home.getWindow().getDecorView());
        withText(home.findViewById(R.id.rv2), "BMI计算器").performClick();
        assertEquals(BmiActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeSectionTappedClosedHidesItsToolsAndStaysClosed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bmi = withText(HomeTabsTest.laidOut(home.getWindow().getDecorView()), "BMI计算器");
        assertTrue(bmi.isShown());
        home.findViewById(R.id.card2).performClick();
        assertFalse(bmi.isShown());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.findViewById(R.id.rv2).getVisibility());
        assertTrue(again.findViewById(R.id.rv1).isShown());
    }

    @Test
    public void eachTabOfTheBottomBarShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView bar = home.findViewById(R.id.bottomNavigationView);
        NoScrollViewPager pager = home.findViewById(R.id.viewPager);
        int[] items = {R.id.collect, R.id.share, R.id.my, R.id.home};
        Class<?>[] pages = {CollectFragment.class, ShareFragment.class, UserFragment.class, NewHomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            bar.findViewById(items[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            assertEquals(pages[i], page.getClass());
            assertTrue(pager.getWidth() > 0 && page.getView().getHeight() > 0);
            assertEquals(pager.getScrollX(), page.getView().getLeft());
        }
    }
}
