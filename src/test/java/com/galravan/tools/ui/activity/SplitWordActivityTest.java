package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplitWordActivityTest {
    private static void split(SplitWordActivity screen, String input) {
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(input);
        screen.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splitsEachKnownCharacterAndSkipsTheRest() {
        SplitWordActivity screen = Robolectric.buildActivity(SplitWordActivity.class).setup().get();
        split(screen, "你好明天");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
        assertEquals("好 = 女 子\n明 = 日 月", ((TextView) screen.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void saysSoWhenNothingCanBeSplitOrNothingWasTyped() {
        SplitWordActivity screen = Robolectric.buildActivity(SplitWordActivity.class).setup().get();
        split(screen, "");
        assertEquals("请输入汉字", ShadowToast.getTextOfLatestToast());
        split(screen, "abc你");
        assertEquals("未找到可拆分的汉字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void tableJoinsAlternativeSplitsOnceEachAndSkipsCommentsAndBareLines() throws Exception {
        String text = "# 注释\t不是字\n好\t女 子\t子 女\n好\t女 子\n坏\n";
        Map<String, List<String>> table = SplitWordActivity.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        assertEquals("好 = 女 子 / 子 女", SplitWordActivity.split(table, "好坏"));
        assertFalse(table.containsKey("坏"));
        assertFalse(table.containsKey("# 注释"));
    }
}
