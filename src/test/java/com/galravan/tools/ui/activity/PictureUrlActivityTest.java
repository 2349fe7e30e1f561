package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.galravan.tools.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {
    @After
    public void leaveHome() {
        App.setHomeActivity(null);
    }

    @Test
    public void pickingAPictureToUploadNeedsAVipSignIn() {
        // 图片取直链 is a member tool: it opens from home, and picking asks for a VIP sign-in.
        Robolectric.buildActivity(HomeActivity.class).setup();
        PictureUrlActivity screen = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        assertEquals("URL", screen.textView.getText().toString());
        screen.button1.performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }
}
