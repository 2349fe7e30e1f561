package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static VideoParseActivity open() throws InterruptedException {
        VideoParseActivity screen = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> state.getText().toString().startsWith("共"));
        return screen;
    }

    @Test
    public void opensTheVideoThroughTheChosenLineInTheBrowser() throws Exception {
        VideoParseActivity screen = open();
        assertEquals("共3条解析线路，若无法播放请换一条", ((TextView) screen.findViewById(R.id.state)).getText().toString());
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText(" https://v.example.com/play/42.html ");
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        screen.findViewById(R.id.button1).performClick();

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://jx3.parser.example/?url=https://v.example.com/play/42.html", opened.getStringExtra("网址"));
        assertEquals("VIP影视解析", opened.getStringExtra("名称"));
    }

    @Test
    public void refusesTextThatIsNoVideoAddress() throws Exception {
        VideoParseActivity screen = open();
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("v.example.com/play/42.html");
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入正确的视频链接", ((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
