package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.chatgpt.ui.activity.CreateDetailsActivity;
import com.belnofen.chatgpt.ui.activity.CreateFormActivity;
import com.belnofen.chatgpt.ui.activity.CreateHistoryActivity;
import com.galravan.tools.R;
import com.galravan.tools.manager.FunctionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** AI工具: the AI forms the server lists, one filled in and sent to the chat back end, its answer kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class AiToolsActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aFilledInFormGetsItsAnswerFromTheChatBackEndAndKeepsItInTheHistory() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> FunctionManager.getInstance().getAiDataList().size() == 2));
        home.findViewById(R.id.newtool6).performClick();
        AiToolsActivity list = Robolectric.buildActivity(AiToolsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // 写作 (header), 周报助手, 标题生成, 生活 (header), 起名大师
        assertEquals(5, rows.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, rows.getAdapter().getItemViewType(1));
        rows.getAdapter().onBindViewHolder(row, 1);
        assertEquals("周报助手", ((TextView) row.itemView.findViewById(R.id.tv)).getText().toString());
        row.itemView.performClick();

        Intent open = shadowOf(list).getNextStartedActivity();
        CreateFormActivity form = Robolectric.buildActivity(CreateFormActivity.class, open).setup().get();
        ViewGroup fields = form.findViewById(R.id.formLayout);
        // 本周工作 is required.
        form.findViewById(R.id.create).performClick();
        assertEquals("请填写本周工作", ShadowToast.getTextOfLatestToast());

        firstEditText(fields).setText("上线了搜索功能");
        form.findViewById(R.id.create).performClick();
        TextView output = form.findViewById(R.id.output);
        assertTrue(SearchScreens.waitUntil(() -> form.findViewById(R.id.create).isEnabled()
                && output.getText().toString().startsWith("周报助手：")));
        assertTrue(output.getText().toString(), output.getText().toString().startsWith("周报助手：上线了搜索功能（本周工作）"));

        form.findViewById(R.id.history).performClick();
        CreateHistoryActivity history = Robolectric.buildActivity(CreateHistoryActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView kept = history.findViewById(R.id.rv);
        assertEquals(1, kept.getAdapter().getItemCount());
        RecyclerView.ViewHolder entry = kept.getAdapter().onCreateViewHolder(kept, kept.getAdapter().getItemViewType(0));
        kept.getAdapter().onBindViewHolder(entry, 0);
        assertEquals("上线了搜索功能", ((TextView) entry.itemView.findViewById(R.id.title)).getText().toString());
        entry.itemView.findViewById(R.id.contentLayout).performClick();
        CreateDetailsActivity details = Robolectric.buildActivity(CreateDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals(output.getText().toString(), ((TextView) details.findViewById(R.id.text)).getText().toString());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
