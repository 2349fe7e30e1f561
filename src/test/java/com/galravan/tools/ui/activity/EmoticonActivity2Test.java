package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EmoticonActivity2Test {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void showsTheStickersOfTheKeywordTyped() throws Exception {
        RecyclerView grid = SearchScreens.search(EmoticonActivity2.class, "猫猫").findViewById(R.id.rv);
        assertEquals(3, grid.getAdapter().getItemCount());
        Map<String, Object> first = ((EmoticonActivity2.Recyclerview1Adapter) grid.getAdapter())._data.get(0);
        assertEquals("https://api.tangdouz.com/a/img/%E7%8C%AB%E7%8C%AB-1.png", first.get("thumbSrc"));
    }

    @Test
    public void refusesAnEmptyKeywordAndShowsNothingForAnAnswerThatIsNoList() throws Exception {
        EmoticonActivity2 screen = SearchScreens.search(EmoticonActivity2.class, "");
        assertEquals("请输入关键字", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());

        screen = Robolectric.buildActivity(EmoticonActivity2.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(" ");
        screen.findViewById(R.id.fab).performClick();
        // The answer closes the loading dialog and then builds no grid.
        assertTrue(SearchScreens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(((RecyclerView) screen.findViewById(R.id.rv)).getAdapter());
    }
}
