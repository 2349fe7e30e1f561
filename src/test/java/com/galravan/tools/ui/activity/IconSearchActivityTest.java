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

/** A member tool: a search asks a non-member to sign in as a member first, and shows a member the icons. */
@RunWith(RobolectricTestRunner.class)
public class IconSearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndShowsAMemberTheIcons() throws Exception {
        SearchScreens.openHome();
        IconSearchActivity screen = SearchScreens.search(IconSearchActivity.class, "");
        assertEquals("请输入关键字", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(IconSearchActivity.class, "主页");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        Member.signIn();
        RecyclerView icons = SearchScreens.search(IconSearchActivity.class, "主页").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> icons.getAdapter().getItemCount() == 2));
        assertEquals("主页|", SearchScreens.rowText(icons, 0));
        assertEquals("主页-填充|", SearchScreens.rowText(icons, 1));
    }
}
