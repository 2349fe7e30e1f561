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

/** A member tool: it opens from home only, and a search asks a non-member to sign in as a member first. */
@RunWith(RobolectricTestRunner.class)
public class ShortUrlActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void checksTheInputAsksANonMemberToSignInAndGivesAMemberTheShortLink() throws Exception {
        SearchScreens.openHome();
        ShortUrlActivity screen = SearchScreens.search(ShortUrlActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        screen = SearchScreens.search(ShortUrlActivity.class, "www.example.com");
        assertEquals("请输入以http://或https://开头的网址", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = SearchScreens.search(ShortUrlActivity.class, "https://www.example.com/a");
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());

        Member.signIn();
        String address = "https://www.example.com/a/long/page?id=42";
        RecyclerView rows = SearchScreens.search(ShortUrlActivity.class, address).findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("原网址：" + address, SearchScreens.labelledRow(rows, 0));
        assertEquals("短网址：https://t.oioweb.cn/" + Integer.toString(address.hashCode() & 0x7FFFFFFF, 36), SearchScreens.labelledRow(rows, 1));
    }
}
