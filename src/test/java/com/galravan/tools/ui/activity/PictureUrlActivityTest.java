package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.Member;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {
    @Test
    public void pickingAPictureNeedsAVipSignInAndAMembersPictureGetsItsLink() throws Exception {
        // 图片取直链 is a member tool: it opens from home, and picking asks for a VIP sign-in.
        Robolectric.buildActivity(HomeActivity.class).setup();
        PictureUrlActivity screen = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        assertEquals("URL", screen.textView.getText().toString());
        screen.button1.performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        Member.signIn();
        screen.button1.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File picture = PickedPicture.write("link.png", PickedPicture.halves(8, 8, Color.RED, Color.BLUE));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(SearchScreens.waitUntil(() -> screen.card3.getVisibility() == View.VISIBLE));
        String link = screen.lj.getText().toString();
        assertTrue(link, link.matches("https://api\\.example/i/[0-9a-f]{32}\\.jpg"));
    }
}
