package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.Member;

@RunWith(RobolectricTestRunner.class)
public class BiliBiliActivityTest {
    @Test
    public void anEmptyLinkIsRefusedALinkNeedsAVipSignInAndAMemberGetsTheCover() throws Exception {
        // B站封面提取 is a member tool: it opens from home, and fetching asks for a VIP sign-in.
        Robolectric.buildActivity(HomeActivity.class).setup();
        BiliBiliActivity screen = Robolectric.buildActivity(BiliBiliActivity.class).setup().get();
        screen.fab.performClick();
        assertEquals("请输入视频链接或BV号", screen.textInputLayout.getError().toString());

        screen.textInputEditText.setText("https://www.bilibili.com/video/BV1xx411c7mD?p=1");
        screen.fab.performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertEquals(View.GONE, screen.card.getVisibility());

        Member.signIn();
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.card.getVisibility() == View.VISIBLE));
        assertEquals("视频 BV1xx411c7mD", screen.toolbar.getSubtitle().toString());
    }

    @Test
    public void aShortLinkTypedWithoutItsSchemeIsFollowed() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Member.signIn();
        BiliBiliActivity screen = Robolectric.buildActivity(BiliBiliActivity.class).setup().get();
        screen.textInputEditText.setText("b23.tv/x7Ab9Cd");
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.textInputLayout.getError() != null));
        assertEquals("无法识别该链接", screen.textInputLayout.getError().toString());
    }
}
