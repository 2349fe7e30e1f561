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
public class ExpressActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheTraceOfTheNumberTyped() throws Exception {
        RecyclerView rows = SearchScreens.search(ExpressActivity.class, "SF1234567890").findViewById(R.id.rv);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("快件 SF1234567890 已签收：2026-01-03 10:00:00", SearchScreens.labelledRow(rows, 0));
        assertEquals("快件 SF1234567890 已揽收：2026-01-01 18:00:00", SearchScreens.labelledRow(rows, 2));
    }

    @Test
    public void showsNoRowsForAnUnknownNumberAndAnErrorForAnEmptyOne() throws Exception {
        ExpressActivity screen = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("12#");
        screen.findViewById(R.id.fab).performClick();
        // The answer closes the loading dialog and then builds no rows.
        assertTrue(SearchScreens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());

        screen = SearchScreens.search(ExpressActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
