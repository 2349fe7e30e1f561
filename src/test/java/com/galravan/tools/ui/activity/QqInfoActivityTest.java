package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class QqInfoActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheProfileOfTheNumberTyped() throws Exception {
        RecyclerView rows = SearchScreens.search(QqInfoActivity.class, "123456789").findViewById(R.id.rv);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("QQ昵称：用户6789", SearchScreens.labelledRow(rows, 0));
        assertEquals("QQ等级：22.0", SearchScreens.labelledRow(rows, 1));
        assertEquals("QQId：qid123456789", SearchScreens.labelledRow(rows, 3));
        assertEquals("性别：男", SearchScreens.labelledRow(rows, 4));
    }

    @Test
    public void anErrorAnswerReplacesTheProfileShownAndAnEmptyInputIsRefused() throws Exception {
        QqInfoActivity screen = SearchScreens.search(QqInfoActivity.class, "123456789");
        RecyclerView rows = screen.findViewById(R.id.rv);
        RecyclerView.Adapter<?> profile = rows.getAdapter();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("abc");
        screen.findViewById(R.id.fab).performClick();
        // The service's error answer ({"code":201,"msg":..}) holds none of the profile's keys: the screen
        // rebuilds its six labelled rows from it, so nothing of the number shown before stays.
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != profile));
        assertEquals(6, rows.getAdapter().getItemCount());
        String[] labels = {"QQ昵称", "QQ等级", "连续登录天数", "QQId", "性别", "年龄"};
        for (int i = 0; i < labels.length; i++) {
            String row = SearchScreens.labelledRow(rows, i);
            assertTrue(row, row.startsWith(labels[i] + "："));
            assertFalse(row, row.contains("6789") || row.contains("男") || row.contains("22.0"));
        }

        screen = SearchScreens.search(QqInfoActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
