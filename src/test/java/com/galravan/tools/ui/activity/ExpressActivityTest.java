package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExpressActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the tracking number, presses the search button and waits (at most 2 s) for the rows. */
    private static ExpressActivity check(String number) throws InterruptedException {
        ExpressActivity screen = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(number);
        RecyclerView rows = screen.findViewById(R.id.rv);
        // The linked layout gives the list no layout manager (a phone's layout names one); rows need it.
        if (rows.getLayoutManager() == null) {
            rows.setLayoutManager(new LinearLayoutManager(screen));
        }
        screen.findViewById(R.id.fab).performClick();
        for (int i = 0; i < 80 && rows.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** "label：value" as the row at one position shows it (the list's adapter binds a fresh row view). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        View row = holder.itemView;
        return ((TextView) row.findViewById(R.id.song)).getText() + "：" + ((TextView) row.findViewById(R.id.singer)).getText();
    }

    @Test
    public void showsTheTraceOfTheNumberTyped() throws Exception {
        RecyclerView rows = check("SF1234567890").findViewById(R.id.rv);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("快件 SF1234567890 已签收：2026-01-03 10:00:00", row(rows, 0));
        assertEquals("快件 SF1234567890 已揽收：2026-01-01 18:00:00", row(rows, 2));
    }

    @Test
    public void showsNoRowsForAnUnknownNumberAndAnErrorForAnEmptyOne() throws Exception {
        assertNull(((RecyclerView) check("12#").findViewById(R.id.rv)).getAdapter());

        ExpressActivity screen = check("");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
