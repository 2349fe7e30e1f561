package com.belnofen.chatgpt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A saved AI answer opened from the history shows the title and text it was opened with. */
@RunWith(RobolectricTestRunner.class)
public class CreateDetailsActivityTest {
    @Test
    public void showsTheTitleAndTextItWasOpenedWith() {
        Activity history = Robolectric.buildActivity(Activity.class).setup().get();
        CreateDetailsActivity.start(history, "周报", "本周完成了三项工作。");
        Intent opened = shadowOf(history).getNextStartedActivity();
        CreateDetailsActivity screen = Robolectric.buildActivity(CreateDetailsActivity.class, opened).setup().get();
        assertEquals("周报", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("本周完成了三项工作。", ((TextView) screen.findViewById(R.id.text)).getText().toString());
    }
}
