package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Member;
import standin.StandInServer;

/** A member tool: a search asks a non-member to sign in as a member first, and shows a member the apps. */
@RunWith(RobolectricTestRunner.class)
public class SearchAppActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndShowsAMemberTheApps() throws Exception {
        SearchScreens.openHome();
        SearchAppActivity screen = SearchScreens.search(SearchAppActivity.class, "");
        assertEquals("请输入应用名称", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(SearchAppActivity.class, "微信");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        Member.signIn();
        RecyclerView apps = SearchScreens.search(SearchAppActivity.class, "微信").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> apps.getAdapter().getItemCount() == 2));
        assertTrue(SearchScreens.rowText(apps, 0), SearchScreens.rowText(apps, 0).startsWith("微信|"));
        assertTrue(SearchScreens.rowText(apps, 1), SearchScreens.rowText(apps, 1).startsWith("微信输入法|"));
    }
}
