package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SjylActivityTest {
    @Test
    public void theButtonShowsASentenceOfTheCategoryWithItsSource() throws Exception {
        // The tool list on home opens it.
        ToolLauncher.openTool(Robolectric.buildActivity(HomeActivity.class).setup().get(), "随机语录句子");
        SjylActivity screen = Robolectric.buildActivity(SjylActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        screen.button1.performClick();
        assertTrue(SearchScreens.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null
                    && ((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("来自");
        }));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // No category picked: the first, 动画 (c=a).
        assertEquals("这是一句动画类的句子。\n\n来自：动画", message.getText().toString());
    }
}
