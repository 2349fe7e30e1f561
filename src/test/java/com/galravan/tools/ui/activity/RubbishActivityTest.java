package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Member;
import standin.StandInServer;

/** A member tool: a search asks a non-member to sign in as a member first, and shows a member the bin. */
@RunWith(RobolectricTestRunner.class)
public class RubbishActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndShowsAMemberTheBin() throws Exception {
        SearchScreens.openHome();
        RubbishActivity screen = SearchScreens.search(RubbishActivity.class, "");
        assertEquals("请输入垃圾名称", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(RubbishActivity.class, "电池");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(View.GONE, screen.findViewById(R.id.cardview1).getVisibility());

        Member.signIn();
        RubbishActivity member = SearchScreens.search(RubbishActivity.class, "香蕉");
        assertTrue(SearchScreens.waitUntil(() -> member.findViewById(R.id.cardview1).getVisibility() == View.VISIBLE));
        assertEquals("香蕉", ((TextView) member.findViewById(R.id.textview1)).getText().toString());
        assertEquals("香蕉皮：厨余垃圾（湿垃圾）\n    易腐烂的、含有机质的生活废弃物", ((TextView) member.findViewById(R.id.textview2)).getText().toString());
    }
}
