package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoveGameTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static void waitFor(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 800 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row that the list shows at one position, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aChosenOptionLeadsToTheNextScene() throws Exception {
        LoveGame game = Robolectric.buildActivity(LoveGame.class).setup().get();
        RecyclerView story = game.findViewById(R.id.recycler);
        RecyclerView options = game.findViewById(R.id.recycler1);
        waitFor(story, 1);
        waitFor(options, 2);
        assertEquals("第一幕", ((TextView) row(story, 0).findViewById(R.id.tx_title)).getText().toString());
        Button first = row(options, 0).findViewById(R.id.button1);
        assertEquals("借她一把伞", first.getText().toString());
        first.performClick();
        waitFor(story, 2);
        assertEquals("你选择了：借她一把伞", ((TextView) row(story, 1).findViewById(R.id.tx_title)).getText().toString());
        assertTrue(((Button) row(options, 0).findViewById(R.id.button1)).getText().toString().startsWith("借她一把伞，"));
    }
}
