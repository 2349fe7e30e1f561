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
public class QqBindActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsThePhoneBoundToTheNumberTyped() throws Exception {
        RecyclerView rows = SearchScreens.search(QqBindActivity.class, "123456789").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter().getItemCount() == 3));
        assertEquals("QQ号：123456789", SearchScreens.labelledRow(rows, 0));
        assertEquals("绑定手机：1382****6789", SearchScreens.labelledRow(rows, 1));
        assertEquals("手机归属地：天津 天津", SearchScreens.labelledRow(rows, 2));
    }

    @Test
    public void refusesAnEmptyInputAndSaysWhenNoPhoneIsBound() throws Exception {
        QqBindActivity screen = SearchScreens.search(QqBindActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        RecyclerView rows = SearchScreens.search(QqBindActivity.class, "99999999999").findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> "未查询到该QQ的绑定信息".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
