package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.manager.FunctionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** AI工具 (home's AI entry): the AI forms the server lists, by category. */
@RunWith(RobolectricTestRunner.class)
public class AiToolsActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void leaveHome() {
        App.setHomeActivity(null);
    }

    @Test
    public void listsEveryFormTheServerAnswersToTheKeywordTheAppSends() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(SearchScreens.waitUntil(() -> FunctionManager.getInstance().getAiDataList().size() >= 2));
        home.findViewById(R.id.newtool6).performClick();
        AiToolsActivity list = Robolectric.buildActivity(AiToolsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().onCreateViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().onBindViewHolder(row, i);
            TextView name = row.itemView instanceof TextView ? (TextView) row.itemView : row.itemView.findViewById(R.id.tv);
            shown.add(name.getText().toString());
        }
        // The app sends the keyword empty ("?keyword"): every form shows, under its category.
        assertEquals(Arrays.asList("写作", "周报助手", "标题生成", "生活", "起名大师"), shown);
    }
}
