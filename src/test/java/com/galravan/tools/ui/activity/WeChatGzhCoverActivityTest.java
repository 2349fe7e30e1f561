package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Member;

/** 微信公众号封面: a member tool whose fetch asks a non-member to sign in first, and shows a member the article's cover. */
@RunWith(RobolectricTestRunner.class)
public class WeChatGzhCoverActivityTest {
    @Test
    public void refusesAnEmptyAddressAsksANonMemberToSignInAndShowsAMemberTheCover() throws Exception {
        SearchScreens.openHome();
        WeChatGzhCoverActivity screen = Robolectric.buildActivity(WeChatGzhCoverActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        assertEquals("请输入网址", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("https://mp.weixin.qq.com/s/abc");
        screen.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();

        Member.signIn();
        screen.findViewById(R.id.fab).performClick();
        // The cover address the article's script names, and the cover in a dialog to save.
        String cover = "https://mmbiz.qpic.cn/mmbiz_jpg/abc/0?wx_fmt=jpeg";
        assertTrue(SearchScreens.waitUntil(() -> cover.equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageView));
    }
}
