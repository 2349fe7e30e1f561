package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTodaysEventsWithTheirYears() throws Exception {
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        for (int i = 0; i < 800 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Calendar now = Calendar.getInstance();
        String today = (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日";
        assertEquals(today, ((Toolbar) screen.findViewById(R.id.toolbar)).getSubtitle().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1949年", text(first, android.R.id.text1));
        assertEquals("1949年" + today + "的一件事", text(first, android.R.id.text2));
    }

    @Test
    public void readsOnlyCode200AnswersAndSkipsEventsWithoutATitle() {
        List<String[]> events = HistoryActivity.parse(
                "{\"code\":200,\"data\":[{\"year\":\"1949\",\"title\":\" 开国 \"},{\"year\":\"1950\",\"title\":\"\"},{\"title\":\"无年份\"}]}");
        assertEquals(2, events.size());
        assertEquals("1949|开国", events.get(0)[0] + "|" + events.get(0)[1]);
        assertEquals("|无年份", events.get(1)[0] + "|" + events.get(1)[1]);
        assertNull(HistoryActivity.parse("{\"code\":400,\"data\":[]}"));
        assertNull(HistoryActivity.parse("{\"code\":200}"));
        assertNull(HistoryActivity.parse("not json"));
    }

    @Test
    public void longPressCopiesTheEventAndAnEventWithoutAYearShowsNone() {
        Context context = RuntimeEnvironment.getApplication();
        List<String[]> events = new ArrayList<>();
        events.add(new String[] {"1949", "开国"});
        events.add(new String[] {"", "无年份"});
        HistoryActivity.HistoryAdapter adapter = new HistoryActivity.HistoryAdapter(events);
        FrameLayout parent = new FrameLayout(context);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        HistoryActivity.HistoryAdapter.Holder dated = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(dated, 0);
        dated.itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1949年 开国", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        HistoryActivity.HistoryAdapter.Holder undated = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(undated, 1);
        assertEquals("", text(undated.itemView, android.R.id.text1));
        undated.itemView.performLongClick();
        assertEquals("无年份", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
