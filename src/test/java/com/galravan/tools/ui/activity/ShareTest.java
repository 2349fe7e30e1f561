package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.entity.SkillData;
import com.galravan.tools.entity.UserData;
import com.galravan.tools.helper.KfcApi;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.ui.fragment.ShareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Home's 分享 tab: sharing a link needs an account; a shared link waits for review in 我的分享 and can be deleted there. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        StandInServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        // Nobody stays logged in for the next test, and no logout notice stays posted.
        UserManager.clearUser();
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(app.event.LoginOutEvent.class);
        App.setHomeActivity(null);
    }

    @Test
    public void aSharedLinkNeedsAnAccountWaitsForReviewAndCanBeDeleted() throws Exception {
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
        BaseQuickAdapter<SkillData, ?> skills = (BaseQuickAdapter<SkillData, ?>) rows.getAdapter();
        assertTrue(SearchScreens.waitUntil(() -> skills.getData().size() == 1));
        assertEquals("在线工具箱", skills.getData().get(0).getTitle());
        assertEquals(0, skills.getData().get(0).getStatus());

        laidOut(mine.getWindow().getDecorView());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SearchScreens.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, skills.getData().size());
    }

    /** Registers and logs in through the account API the way the login screen does. */
    private static void logIn(String name) throws InterruptedException {
        boolean[] registered = new boolean[1];
        KfcApi.register(name, "secret", new KfcApi.ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                registered[0] = true;
            }

            @Override
            public void onFailure(String message) {
            }
        });
        assertTrue(SearchScreens.waitUntil(() -> registered[0]));
        KfcApi.login(name, "secret", new KfcApi.ResultCallback<UserData>() {
            @Override
            public void onSuccess(UserData result) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
        assertTrue(SearchScreens.waitUntil(UserManager::isLoggedIn));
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

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
