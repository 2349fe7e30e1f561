package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QureyQqPcOnlineActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void saysWhetherTheNumberTypedIsOnlineOnAComputer() throws Exception {
        RecyclerView rows = SearchScreens.search(QureyQqPcOnlineActivity.class, "123456789").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() == 3));
        assertEquals("QQ号：123456789", SearchScreens.labelledRow(rows, 0));
        assertEquals("QQ昵称：用户6789", SearchScreens.labelledRow(rows, 1));
        assertEquals("电脑在线：在线", SearchScreens.labelledRow(rows, 2));

        RecyclerView other = SearchScreens.search(QureyQqPcOnlineActivity.class, "10000").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> other.getAdapter().getItemCount() == 3));
        assertEquals("电脑在线：不在线", SearchScreens.labelledRow(other, 2));
    }

    @Test
    public void refusesANonNumberAndSaysWhenTheNumberDoesNotExist() throws Exception {
        QureyQqPcOnlineActivity screen = SearchScreens.search(QureyQqPcOnlineActivity.class, "abc");
        assertEquals("请输入正确的QQ号", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        RecyclerView rows = SearchScreens.search(QureyQqPcOnlineActivity.class, "99999999999").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> "未查询到结果".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
