package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** 搜索工具: the typed text picks the tool titles that hold it; a tapped result opens its tool. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void findsTheToolsByTitleAndOpensTheOneTapped() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.searchEdit)).setText("bmi");
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());

        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, 0);
        rows.getAdapter().onBindViewHolder(row, 0);
        assertEquals("BMI计算器", ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
        row.itemView.performClick();
        assertEquals(BmiActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saysWhenNothingIsTypedOrNothingMatches() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView empty = screen.findViewById(R.id.emptyView);
        assertEquals("请输入搜索内容", empty.getText().toString());

        ((EditText) screen.findViewById(R.id.searchEdit)).setText(" 不存在的工具 ");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("没有找到与“不存在的工具”相关的工具", empty.getText().toString());
        assertTrue(empty.getVisibility() == View.VISIBLE);
    }
}
