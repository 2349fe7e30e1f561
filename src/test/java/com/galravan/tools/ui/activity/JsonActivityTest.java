package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JsonActivityTest {
    /** Types the JSON, presses 格式化 and waits for the card (the formatting runs on a worker thread). */
    private static JsonActivity format(String json) throws InterruptedException {
        JsonActivity screen = Robolectric.buildActivity(JsonActivity.class).setup().get();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(json);
        screen.findViewById(R.id.button1).performClick();
        SearchScreens.waitUntil(() -> screen.findViewById(R.id.card).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String shown(JsonActivity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void indentsTheJsonTypedKeepingTheTextOfItsStrings() throws Exception {
        JsonActivity screen = format("{\"a\":1, \"b\":[true,\"x, y\\\"]\"]}");
        assertEquals("{\n    \"a\": 1,\n    \"b\": [\n        true,\n        \"x, y\\\"]\"\n    ]\n}", shown(screen));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusesEmptyInputAndFinishesTextCutOffAfterABackslash() throws Exception {
        JsonActivity screen = Robolectric.buildActivity(JsonActivity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入Json内容", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());

        screen = format("{\"a\":\"b\\");
        assertEquals("{\n    \"a\": \"b\\", shown(screen));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
