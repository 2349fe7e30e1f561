package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.service.TimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** 定时器: the countdown run by TimerService. */
@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
    private static String shown(TimerActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void press(TimerActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countsDownTheStoredLengthPausesAndEnds() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(TimerActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(TimerActivity.PREFS_KEY, 90).commit();
        TimerService service = Robolectric.buildService(TimerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, TimerService.class), service.onBind(null));
        TimerActivity screen = Robolectric.buildActivity(TimerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:30", shown(screen, R.id.tv_time));
        assertEquals("开始", shown(screen, R.id.button1));
        assertFalse(screen.findViewById(R.id.button2).isEnabled());

        press(screen, R.id.button1);
        assertEquals("正在计时", shown(screen, R.id.tv_state));
        // the running timer's notification opens this screen; Android 12+ refuses a PendingIntent without FLAG_IMMUTABLE/MUTABLE
        PendingIntent open = shadowOf(service).getLastForegroundNotification().contentIntent;
        assertEquals(TimerActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(open).isImmutable());
        wait(30);
        assertEquals("01:00", shown(screen, R.id.tv_time));
        press(screen, R.id.button1);
        assertEquals("已暂停", shown(screen, R.id.tv_state));
        assertEquals("继续", shown(screen, R.id.button1));
        wait(30);
        assertEquals("a paused timer keeps its time", "01:00", shown(screen, R.id.tv_time));

        press(screen, R.id.button1);
        wait(61);
        assertEquals("00:00", shown(screen, R.id.tv_time));
        assertEquals("定时结束", shown(screen, R.id.tv_state));
        assertEquals("重新开始", shown(screen, R.id.button1));
        assertEquals(TimerService.STATE_FINISHED, service.getState());

        press(screen, R.id.button2);
        assertEquals(TimerService.STATE_IDLE, service.getState());
        assertTrue("stopping removes the 定时结束 notification", shadowOf(service).isForegroundStopped());
        assertEquals("01:30", shown(screen, R.id.tv_time));
        assertTrue(shown(screen, R.id.tv_state).startsWith("定时 1 分钟"));
    }

    @Test
    public void withoutTheServiceTheButtonSaysSoAndTheDefaultIs25Minutes() {
        TimerActivity screen = Robolectric.buildActivity(TimerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25:00", shown(screen, R.id.tv_time));
        assertEquals("定时 25 分钟", shown(screen, R.id.tv_state));
        press(screen, R.id.button1);
        assertEquals("定时服务未连接，请稍后再试", shown(screen, R.id.tv_state));
    }
}
