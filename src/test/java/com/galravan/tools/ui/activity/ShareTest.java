package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.manager.SkillStarCache;
import com.galravan.tools.ui.fragment.ShareFragment;
import com.galravan.tools.ui.fragment.ShareSubFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Home's 分享 tab: sharing needs an account; a link one account shares is in its 我的分享 (and can be deleted there), listed for the others under 他人分享, and under 热门 by its stars. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTabsTest.laidOut(home.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        UserManager.clearUser();
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(app.event.LoginOutEvent.class);
        App.setHomeActivity(null);
    }

    @Test
    public void aSharedLinkNeedsAnAccountAndCanBeDeletedFromMyShares() throws Exception {
        View share = fragment(ShareFragment.class).getView();
        tap(share.findViewById(R.id.issue));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        logIn("sharer" + System.nanoTime() % 1000000);

        tap(share.findViewById(R.id.issue));
        Dialog form = ShadowDialog.getLatestDialog();
        tap(form.findViewById(R.id.issue));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.editName)).setText("在线工具箱");
        ((EditText) form.findViewById(R.id.editDesc)).setText("常用的小工具");
        ((EditText) form.findViewById(R.id.editUrl)).setText("tools.example/box");
        tap(form.findViewById(R.id.issue));
        assertEquals("功能跳转地址必须带有http://或https://", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.editUrl)).setText("https://tools.example/box");
        tap(form.findViewById(R.id.issue));
        assertTrue(SearchScreens.waitUntil(() -> "发布成功，请等待审核".equals(ShadowToast.getTextOfLatestToast())));

        tap(share.findViewById(R.id.myIssue));
        SelfSkillActivity mine = Robolectric.buildActivity(SelfSkillActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rv);
        @SuppressWarnings("unchecked")
        com.chad.library.adapter.base.BaseQuickAdapter<SkillData, ?> skills = (com.chad.library.adapter.base.BaseQuickAdapter<SkillData, ?>) rows.getAdapter();
        assertTrue(SearchScreens.waitUntil(() -> skills.getData().size() == 1));
        assertEquals("在线工具箱", skills.getData().get(0).getTitle());

        HomeTabsTest.laidOut(mine.getWindow().getDecorView());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SearchScreens.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, skills.getData().size());
    }

    @Test
    public void aSharedLinkIsListedForTheOthersAndUnderHotByItsStars() throws Exception {
        String tag = Long.toString(System.nanoTime() % 1000000);
        logIn("sharer" + tag);
        share("工具箱" + tag, "https://tools.example/box");
        share("换算" + tag, "https://tools.example/units");

        // Another account sees both under 他人分享 (newest first) once signed in.
        UserManager.clearUser();
        logIn("reader" + tag);
        ShareFragment tab = fragment(ShareFragment.class);
        ShareSubFragment others = ShareFragment.getShareSubFragment(tab);
        ShareSubFragment top = ShareFragment.getSecondShareSubFragment(tab);
        assertTrue(SearchScreens.waitUntil(() -> titles(others.rv, tag).size() == 2 && titles(top.rv, tag).size() == 2));
        assertEquals(List.of("换算" + tag, "工具箱" + tag), titles(others.rv, tag));

        // It stars the older one: pulled again, 热门 puts it first.
        popupOf(others, "工具箱" + tag).findViewById(R.id.starLayout).performClick();
        assertTrue(SearchScreens.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        top.srl.autoRefresh();
        assertTrue(SearchScreens.waitUntil(() -> titles(top.rv, tag).size() == 2 && titles(top.rv, tag).get(0).equals("工具箱" + tag)));
        assertEquals(List.of("工具箱" + tag, "换算" + tag), titles(top.rv, tag));
    }

    @Test
    public void signingInAgainListsEachShareOnce() throws Exception {
        String tag = Long.toString(System.nanoTime() % 1000000);
        logIn("sharer" + tag);
        share("工具箱" + tag, "https://tools.example/box");
        UserManager.clearUser();
        logIn("reader" + tag);
        ShareSubFragment others = ShareFragment.getShareSubFragment(fragment(ShareFragment.class));
        assertTrue(SearchScreens.waitUntil(() -> titles(others.rv, tag).size() == 1));

        // The reader shares too: the next account sees both, each once.
        share("换算" + tag, "https://tools.example/units");
        UserManager.clearUser();
        logIn("another" + tag);
        assertTrue(SearchScreens.waitUntil(() -> titles(others.rv, tag).contains("换算" + tag)));
        assertEquals(List.of("换算" + tag, "工具箱" + tag), titles(others.rv, tag));
    }

    @Test
    public void theSearchIgnoresCase() throws Exception {
        String tag = Long.toString(System.nanoTime() % 1000000);
        logIn("sharer" + tag);
        share("GitHub加速" + tag, "https://tools.example/git");
        ShareFragment tab = fragment(ShareFragment.class);
        ShareSubFragment top = ShareFragment.getSecondShareSubFragment(tab);
        top.srl.autoRefresh();
        assertTrue(SearchScreens.waitUntil(() -> titles(top.rv, tag).size() == 1));
        tab.search.setText("Git");
        assertEquals(List.of("GitHub加速" + tag), titles(top.rv, tag));
    }

    @Test
    public void myAddedSharesKeepTheirOrderAndADeletedOneStaysGoneAfterASearch() throws Exception {
        String tag = Long.toString(System.nanoTime() % 1000000);
        logIn("sharer" + tag);
        share("工具箱" + tag, "https://tools.example/box");
        share("换算" + tag, "https://tools.example/units");
        ShareFragment tab = fragment(ShareFragment.class);
        ShareSubFragment top = ShareFragment.getSecondShareSubFragment(tab);
        top.srl.autoRefresh();
        assertTrue(SearchScreens.waitUntil(() -> titles(top.rv, tag).size() == 2));
        tap(popupOf(top, "工具箱" + tag).findViewById(R.id.add));
        tap(popupOf(top, "换算" + tag).findViewById(R.id.add));
        RecyclerView mine = ShareFragment.getShareSub2Fragment(tab).rv;
        assertEquals(List.of("工具箱" + tag, "换算" + tag), titles(mine, tag));

        // 删除 from its long-press menu: a search typed and cleared does not bring it back, and keeps the added one.
        HomeTabsTest.laidOut(mine);
        mine.findViewHolderForAdapterPosition(shown(mine).indexOf(find(mine, "工具箱" + tag))).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(HomeTabsTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        tab.search.setText("换");
        tab.search.setText("");
        assertEquals(List.of("换算" + tag), titles(mine, tag));
    }

    @Test
    public void closingASharedLinkBeforeItsStarIsCountedStillCountsIt() throws Exception {
        String tag = Long.toString(System.nanoTime() % 1000000);
        logIn("sharer" + tag);
        share("工具箱" + tag, "https://tools.example/box");
        ShareSubFragment top = ShareFragment.getSecondShareSubFragment(fragment(ShareFragment.class));
        top.srl.autoRefresh();
        assertTrue(SearchScreens.waitUntil(() -> titles(top.rv, tag).size() == 1));
        Dialog popup = popupOf(top, "工具箱" + tag);
        popup.findViewById(R.id.starLayout).performClick();
        popup.onBackPressed();
        assertTrue(SearchScreens.waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void starringASkillNoListHasCachedYetKeepsItsFlag() {
        String id = "9" + System.nanoTime() % 1000000;
        assertFalse(SkillStarCache.getInstance().setStarred(id, true));
        assertTrue(SkillStarCache.getInstance().isStarred(id));
    }

    /** Shares a link through the tab's form as a user does. */
    private void share(String name, String url) throws InterruptedException {
        tap(fragment(ShareFragment.class).getView().findViewById(R.id.issue));
        Dialog form = dialogWith(R.id.editName);
        ((EditText) form.findViewById(R.id.editName)).setText(name);
        ((EditText) form.findViewById(R.id.editDesc)).setText("常用的小工具");
        ((EditText) form.findViewById(R.id.editUrl)).setText(url);
        tap(form.findViewById(R.id.issue));
        assertTrue(SearchScreens.waitUntil(() -> "发布成功，请等待审核".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
    }

    @SuppressWarnings("unchecked")
    private static List<SkillData> shown(RecyclerView rows) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<SkillData, ?>) rows.getAdapter()).getData();
    }

    /** Taps the row of this share in the list; the popup it opens. */
    private static Dialog popupOf(ShareSubFragment list, String title) {
        HomeTabsTest.laidOut(list.rv);
        list.rv.findViewHolderForAdapterPosition(shown(list.rv).indexOf(find(list.rv, title))).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialogWith(R.id.add);
    }

    /** The last dialog on screen that holds this view (another popup, such as home's, may have come up since). */
    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    /** The titles the list shows that hold tag, in its order. */
    private static List<String> titles(RecyclerView rows, String tag) {
        List<String> out = new ArrayList<>();
        for (SkillData skill : shown(rows)) {
            if (skill.getTitle().contains(tag)) {
                out.add(skill.getTitle());
            }
        }
        return out;
    }

    private static SkillData find(RecyclerView rows, String title) {
        return shown(rows).stream().filter(skill -> skill.getTitle().equals(title)).findFirst().orElseThrow();
    }

    /** Registers and logs in through the account API the way the login screen does. */
    private static void logIn(String name) throws InterruptedException {
        Callback<Void> registered = new Callback<>();
        KfcApi.register(name, "secret", registered);
        assertTrue(SearchScreens.waitUntil(() -> registered.done));
        KfcApi.login(name, "secret", new Callback<UserData>());
        assertTrue(SearchScreens.waitUntil(UserManager::isLoggedIn));
    }

    private static final class Callback<T> implements KfcApi.ResultCallback<T> {
        boolean done;

        @Override
        public void onSuccess(T result) {
            done = true;
        }

        @Override
        public void onFailure(String message) {
        }
    }

    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on home");
    }

    /** A ButterKnife-bound tap: its listener takes taps again once the main thread has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
