package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.adapter.GoodsAdapter;
import com.galravan.tools.helper.UserManager;
import com.galravan.tools.helper.VipManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** 登录/注册 against the account service, the account centre, and the member state that logging in does not give. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final String name = "tester" + System.nanoTime() % 1000000;

    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void loggedOut() {
        // Nobody stays logged in for the next test, and no logout notice stays posted.
        UserManager.clearUser();
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(app.event.LoginOutEvent.class);
    }

    @Test
    public void aNewAccountIsRegisteredAndLoggedInButIsNoMember() throws Exception {
        LoginAndRegisterActivity screen = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        tap(screen, R.id.registerTv);
        type(screen, R.id.editUserName, name);
        type(screen, R.id.editUserPass, "secret1");
        type(screen, R.id.editUserRepetitionPass, "secret2");
        // Without the agreement ticked nothing is sent.
        tap(screen, R.id.loginOrRegister);
        assertNull(ShadowToast.getTextOfLatestToast());
        ((CompoundButton) screen.findViewById(R.id.scb)).setChecked(true);
        tap(screen, R.id.loginOrRegister);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.editUserRepetitionPass, "secret1");
        tap(screen, R.id.loginOrRegister);
        assertTrue(SearchScreens.waitUntil(screen::isFinishing));
        assertTrue(UserManager.isLoggedIn());
        assertEquals(name, UserManager.getNick());
        // A new account is no member: the member features stay locked.
        assertFalse(UserManager.isLoginEnabled());
        assertFalse(VipManager.isVip());

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals(name, ((TextView) centre.findViewById(R.id.userNameTv)).getText().toString());
        assertEquals("未绑定", ((TextView) centre.findViewById(R.id.userPhoneTv)).getText().toString());
        tap(centre, R.id.loginOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.isLoggedIn());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void aTakenNameOrAWrongPasswordIsRefused() throws Exception {
        LoginAndRegisterActivity first = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        tap(first, R.id.registerTv);
        ((CompoundButton) first.findViewById(R.id.scb)).setChecked(true);
        type(first, R.id.editUserName, name);
        type(first, R.id.editUserPass, "secret1");
        type(first, R.id.editUserRepetitionPass, "secret1");
        tap(first, R.id.loginOrRegister);
        assertTrue(SearchScreens.waitUntil(first::isFinishing));
        UserManager.logout();

        LoginAndRegisterActivity screen = Robolectric.buildActivity(LoginAndRegisterActivity.class).setup().get();
        tap(screen, R.id.registerTv);
        ((CompoundButton) screen.findViewById(R.id.scb)).setChecked(true);
        type(screen, R.id.editUserName, name);
        type(screen, R.id.editUserPass, "other");
        type(screen, R.id.editUserRepetitionPass, "other");
        tap(screen, R.id.loginOrRegister);
        assertTrue(SearchScreens.waitUntil(() -> "注册失败，错误信息：用户已存在".equals(ShadowToast.getTextOfLatestToast())));

        tap(screen, R.id.loginTv);
        type(screen, R.id.editUserName, name);
        type(screen, R.id.editUserPass, "other");
        tap(screen, R.id.loginOrRegister);
        assertTrue(SearchScreens.waitUntil(() -> "登录失败，错误信息：用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserManager.isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void buyingMembershipNeedsAnAccountAndTheShopOffersItsGoodsAndPayModes() throws Exception {
        // The member prompt's 开通 goes home, then on to the shop, which wants an account first.
        TipsBuyVipActivity tips = Robolectric.buildActivity(TipsBuyVipActivity.class).setup().get();
        tap(tips, R.id.confirm);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent toLogin = shadowOf(tips).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, toLogin).setup().get();
        tap(login, R.id.registerTv);
        ((CompoundButton) login.findViewById(R.id.scb)).setChecked(true);
        type(login, R.id.editUserName, name);
        type(login, R.id.editUserPass, "secret1");
        type(login, R.id.editUserRepetitionPass, "secret1");
        tap(login, R.id.loginOrRegister);
        assertTrue(SearchScreens.waitUntil(login::isFinishing));

        // Logged in for buying, the shop opens with the app's goods.
        BuyVipActivity shop = Robolectric.buildActivity(BuyVipActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView goodsRows = shop.findViewById(R.id.goodsRv);
        assertTrue(SearchScreens.waitUntil(() -> ((GoodsAdapter) goodsRows.getAdapter()).getData().size() == 3));
        assertEquals("月度会员", ((GoodsAdapter) goodsRows.getAdapter()).getData().get(0).getName());
        assertEquals("立即开通", ((TextView) shop.findViewById(R.id.pay)).getText().toString());

        tap(shop, R.id.pay);
        assertTrue(SearchScreens.waitUntil(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝") != null));
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信支付") != null);
        // Asking to pay makes nobody a member.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserManager.isLoginEnabled());
        assertFalse(VipManager.isVip());
        assertEquals("立即开通", ((TextView) shop.findViewById(R.id.pay)).getText().toString());
    }

    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A ButterKnife-bound tap: its listener takes taps again once the main thread has run. */
    private static void tap(android.app.Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
