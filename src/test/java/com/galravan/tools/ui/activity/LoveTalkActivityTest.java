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

/** A member tool: a search asks a non-member to sign in as a member first, and shows a member the replies. */
@RunWith(RobolectricTestRunner.class)
public class LoveTalkActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndShowsAMemberTheReplies() throws Exception {
        SearchScreens.openHome();
        LoveTalkActivity screen = SearchScreens.search(LoveTalkActivity.class, "");
        assertEquals("请输入对方说的话", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(LoveTalkActivity.class, "在干嘛");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        Member.signIn();
        RecyclerView rows = SearchScreens.search(LoveTalkActivity.class, "在干嘛").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() == 2));
        assertTrue(SearchScreens.rowText(rows, 0).contains("在干嘛|在想你呀，你呢？|"));
        assertTrue(SearchScreens.rowText(rows, 1).contains("在干嘛呢|刚忙完，正好等你消息|"));
    }
}
