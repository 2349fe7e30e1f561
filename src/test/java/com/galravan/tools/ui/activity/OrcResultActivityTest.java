package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrcResultActivityTest {
    @Test
    public void startOpensTheScreenThatShowsTheRecognisedText() {
        Application app = RuntimeEnvironment.getApplication();
        OrcResultActivity.start(app, "/sdcard/scan.jpg", "识别出的文字\nsecond line");
        Intent started = shadowOf(app).getNextStartedActivity();
        // Started from a non-activity context, it needs a new task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        OrcResultActivity screen = Robolectric.buildActivity(OrcResultActivity.class, started).setup().get();
        assertEquals("识别出的文字\nsecond line", ((EditText) screen.findViewById(R.id.edit)).getText().toString());
    }
}
