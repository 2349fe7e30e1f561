package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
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
    public void showsEmptyFieldsForANonNumberAndAnErrorForAnEmptyInput() throws Exception {
        RecyclerView rows = SearchScreens.search(QqInfoActivity.class, "abc").findViewById(R.id.rv);
        assertEquals("QQ昵称：null", SearchScreens.labelledRow(rows, 0));
        assertEquals("年龄：null", SearchScreens.labelledRow(rows, 5));

        QqInfoActivity screen = SearchScreens.search(QqInfoActivity.class, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
