package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    private static DebugActivity open(String error) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class);
        if (error != null) {
            intent.putExtra("error", error);
        }
        return Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheErrorAndCopiesIt() {
        String trace = "java.lang.IllegalStateException: boom\n\tat a.B.c(B.java:1)";
        DebugActivity screen = open(trace);
        assertEquals(trace, ((TextView) screen.findViewById(R.id.text)).getText().toString());
        screen.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(trace, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制错误日志", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saysThereIsNoErrorWhenNoneWasPassed() {
        assertEquals("没有错误信息", ((TextView) open(null).findViewById(R.id.text)).getText().toString());
        assertEquals("没有错误信息", ((TextView) open("").findViewById(R.id.text)).getText().toString());
    }
}
