package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Types the idiom, presses the search button and waits until the answer is shown or told. */
    private static IdiomActivity lookUp(String idiom) throws InterruptedException {
        IdiomActivity screen = Robolectric.buildActivity(IdiomActivity.class).setup().get();
        ShadowToast.reset();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(idiom);
        screen.findViewById(R.id.fab).performClick();
        for (int i = 0; i < 800 && screen.findViewById(R.id.linear).getVisibility() != View.VISIBLE
                && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    private static String text(IdiomActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEntryOfTheIdiomTyped() throws Exception {
        IdiomActivity screen = lookUp("画蛇添足");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear).getVisibility());
        assertEquals("成语：画蛇添足", text(screen, R.id.textview1));
        assertEquals("释义：画蛇时给蛇添上脚，比喻做多余的事，反而弄巧成拙。", text(screen, R.id.textview3));
        assertEquals("出处：《战国策·齐策二》", text(screen, R.id.textview5));
        assertEquals("例句：他这样做真是画蛇添足。", text(screen, R.id.textview6));
        assertEquals("近义词：弄巧成拙\n反义词：恰到好处", text(screen, R.id.textview7));
    }

    @Test
    public void saysSoForAnUnknownIdiomOrAnEmptyInput() throws Exception {
        IdiomActivity screen = lookUp("一石二鸟");
        assertEquals("未查询到该成语", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.linear).getVisibility());

        screen = lookUp("");
        assertEquals("请输入成语", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.linear).getVisibility());
    }

    @Test
    public void replyCountsOnlyWithASuccessCodeAndANonEmptyResult() {
        assertEquals("x", IdiomActivity.parseResult("{\"code\":1,\"result\":{\"name\":\"x\"}}").get("name").getAsString());
        assertNull(IdiomActivity.parseResult("{\"code\":500,\"result\":{\"name\":\"x\"}}"));
        assertNull(IdiomActivity.parseResult("{\"code\":200,\"result\":{}}"));
        assertNull(IdiomActivity.parseResult("{\"code\":200,\"result\":\"x\"}"));
        assertNull(IdiomActivity.parseResult("<html>502</html>"));
    }

    @Test
    public void fieldTakesTheFirstKeyWithTextAndJoinsLists() {
        assertEquals("huà", IdiomActivity.field(JsonParser.parseString(
                "{\"pinyin\":\"  \",\"spell\":\"huà\"}").getAsJsonObject(), "pinyin", "spell"));
        assertEquals("甲、乙", IdiomActivity.field(JsonParser.parseString(
                "{\"synonyms\":[],\"jyc\":[\"甲\",null,\"乙\"]}").getAsJsonObject(), "synonyms", "jyc"));
        assertEquals("", IdiomActivity.field(JsonParser.parseString(
                "{\"example\":null}").getAsJsonObject(), "example", "liju"));
    }
}
