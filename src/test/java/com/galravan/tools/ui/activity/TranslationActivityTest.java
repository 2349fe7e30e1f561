package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {
    @Test
    public void theToolTranslatesTheTextTypedIntoChinese() throws Exception {
        // The tool list on home opens it.
        ToolLauncher.openTool(Robolectric.buildActivity(HomeActivity.class).setup().get(), "在线翻译");
        TranslationActivity screen = Robolectric.buildActivity(TranslationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView result = screen.findViewById(R.id.textview);
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("hello, good morning");
        screen.findViewById(R.id.fab).performClick();
        assertTrue(SearchScreens.waitUntil(() -> result.getText().length() > 0));
        assertEquals("你好，早上好", result.getText().toString());
    }

    @Test
    public void emptyInputSendsNothing() {
        TranslationActivity screen = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
    }
}
