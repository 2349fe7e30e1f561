package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.Member;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VipVideoActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void loadsTheLinesRefusesANonAddressPlayingNeedsAVipSignInAndAMemberWatchesThroughTheLinePicked() throws Exception {
        // VIP视频解析 is a member tool: it opens from home, and playing asks for a VIP sign-in.
        Robolectric.buildActivity(HomeActivity.class).setup();
        VipVideoActivity screen = Robolectric.buildActivity(VipVideoActivity.class).setup().get();
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> state.getText().toString().startsWith("共"));
        assertEquals("共3条解析线路，若无法播放请换一条", state.getText().toString());

        TextInputEditText address = screen.findViewById(R.id.textInputEditText);
        address.setText("not a link");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入正确的视频链接", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        address.setText("https://v.example.com/play/42.html");
        screen.findViewById(R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertEquals(null, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

        Member.signIn();
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1);
        screen.findViewById(R.id.button1).performClick();
        assertEquals("https://jx2.parser.example/?url=https://v.example.com/play/42.html",
                shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("正在通过“备用线路”播放", state.getText().toString());
    }
}
