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
public class DomainActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the domain, presses the search button and waits (at most 2 s) for the rows. */
    private static DomainActivity check(String domain) throws InterruptedException {
        DomainActivity screen = Robolectric.buildActivity(DomainActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(domain);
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
    public void showsTheBlockStatusOfTheDomainTyped() throws Exception {
        RecyclerView rows = check("blocked.example.com").findViewById(R.id.rv);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("微信：拦截", row(rows, 0));
        assertEquals("QQ：拦截", row(rows, 1));
        assertEquals("是否备案：false", row(rows, 2));

        rows = check("www.example.com").findViewById(R.id.rv);
        assertEquals("微信：正常访问", row(rows, 0));
        assertEquals("QQ：正常访问", row(rows, 1));
        assertEquals("是否备案：true", row(rows, 2));
        assertEquals("备案主体：www.example.com 运营者", row(rows, 4));
    }

    @Test
    public void showsNoRowsForAnInvalidDomainAndAnErrorForAnEmptyOne() throws Exception {
        assertNull(((RecyclerView) check("不是域名").findViewById(R.id.rv)).getAdapter());

        DomainActivity screen = check("");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
