package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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
public class DictionaryActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the word, presses search and waits for the loading dialog to go. */
    private static void lookUp(DictionaryActivity screen, String word) throws InterruptedException {
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(word);
        screen.findViewById(R.id.fab).performClick();
        // The answer closes the dialog before it fills the list; an empty word shows none.
        assertTrue(SearchScreens.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView list, int position) {
        View row = row(list, position);
        return ((TextView) row.findViewById(R.id.song)).getText() + "=" + ((TextView) row.findViewById(R.id.singer)).getText();
    }

    @Test
    public void listsTheEntryOfTheWordTypedOnceEvenWhenAskedAgain() throws Exception {
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        lookUp(screen, "好");
        lookUp(screen, "好");
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("组词=好", rowText(list, 0));
        assertEquals("基本解释=优点多的；使人满意的。", rowText(list, 5));
    }

    @Test
    public void showsNothingForAnUnknownWordAndAnErrorForAnEmptyInput() throws Exception {
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        lookUp(screen, "龘");
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
        lookUp(screen, "");
        assertEquals("输入不能为空", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
    }

    @Test
    public void anUnknownWordAfterAKnownOneLeavesNoRows() throws Exception {
        DictionaryActivity screen = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        lookUp(screen, "好");
        assertEquals("组词=好", rowText(list, 0));
        lookUp(screen, "龘");
        assertNull(row(list, 0));
    }
}
