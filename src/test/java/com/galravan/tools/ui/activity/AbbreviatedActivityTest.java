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

/** A member tool: a search asks a non-member to sign in as a member first, and shows a member the meanings. */
@RunWith(RobolectricTestRunner.class)
public class AbbreviatedActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndShowsAMemberTheMeanings() throws Exception {
        SearchScreens.openHome();
        AbbreviatedActivity screen = SearchScreens.search(AbbreviatedActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        screen = SearchScreens.search(AbbreviatedActivity.class, "永远的神");
        assertEquals("只能输入字母或数字缩写", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(AbbreviatedActivity.class, "yyds");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        Member.signIn();
        RecyclerView rows = SearchScreens.search(AbbreviatedActivity.class, "yyds，awsl").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("yyds：永远的神、永远单身", SearchScreens.labelledRow(rows, 0));
        assertEquals("awsl：啊我死了", SearchScreens.labelledRow(rows, 1));
    }
}
