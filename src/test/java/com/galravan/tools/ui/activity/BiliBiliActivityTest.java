package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galravan.tools.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BiliBiliActivityTest {
    @After
    public void leaveHome() {
        App.setHomeActivity(null);
    }

    @Test
    public void anEmptyLinkIsRefusedAndALinkNeedsAVipSignIn() {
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
    }
}
