package com.galravan.tools.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;

import com.galravan.tools.R;
import com.galravan.tools.entity.TimerTaskData;
import com.galravan.tools.manager.TimerTaskManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TimerTaskReceiverTest {
    @Test
    public void theReminderPlaysTheDrinkWaterSound() {
        Context context = RuntimeEnvironment.getApplication();
        final MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        String res = "android.resource://" + context.getPackageName() + "/" + R.raw.reminder_aqua;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(res), new ShadowMediaPlayer.MediaInfo(3000, 0));
        new TimerTaskReceiver().onReceive(context, new Intent().putExtra("hour", 9).putExtra("min", 30));
        assertEquals(ShadowMediaPlayer.State.STARTED, org.robolectric.Shadows.shadowOf(created[0]).getState());
    }

    @Test
    public void aStoredReminderIsSetAgainForItsNextTime() {
        Context context = RuntimeEnvironment.getApplication();
        new TimerTaskData(9, 30).save();
        new TimerTaskReceiver().onReceive(context, new Intent().putExtra("hour", 9).putExtra("min", 30));
        // Read before the test itself asks for the manager, whose first use sets every stored alarm.
        ScheduledAlarm next = org.robolectric.Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(next);
        assertEquals(TimerTaskManager.getInstance().getNextTriggerTime(9, 30), next.getTriggerAtMs());
    }
}
