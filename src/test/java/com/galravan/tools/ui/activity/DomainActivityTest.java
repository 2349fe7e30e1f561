package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DomainActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheBlockStatusOfTheDomainTyped() throws Exception {
        RecyclerView rows = SearchScreens.search(DomainActivity.class, "blocked.example.com").findViewById(R.id.rv);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("微信：拦截", SearchScreens.labelledRow(rows, 0));
        assertEquals("QQ：拦截", SearchScreens.labelledRow(rows, 1));
        assertEquals("是否备案：false", SearchScreens.labelledRow(rows, 2));

        rows = SearchScreens.search(DomainActivity.class, "www.example.com").findViewById(R.id.rv);
        assertEquals("微信：正常访问", SearchScreens.labelledRow(rows, 0));
        assertEquals("QQ：正常访问", SearchScreens.labelledRow(rows, 1));
        assertEquals("是否备案：true", SearchScreens.labelledRow(rows, 2));
        assertEquals("备案主体：www.example.com 运营者", SearchScreens.labelledRow(rows, 4));
    }

    @Test
    public void showsNoRowsForAnInvalidDomainAndAnErrorForAnEmptyOne() throws Exception {
        DomainActivity screen = Robolectric.buildActivity(DomainActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("不是域名");
        screen.findViewById(R.id.fab).performClick();
        // The answer closes the loading dialog and then builds no rows.
        assertTrue(SearchScreens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());

        screen = SearchScreens.search(DomainActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
