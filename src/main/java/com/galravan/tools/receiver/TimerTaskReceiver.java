/*
 * Handles the alarm broadcast for a timed task: it finds the task stored for the hour and minute
 * in the intent, schedules it again, and plays a reminder sound.
 */
package com.galravan.tools.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.galravan.tools.R;
import com.galravan.tools.entity.TimerTaskData;
import com.galravan.tools.manager.TimerTaskManager;

public class TimerTaskReceiver extends BroadcastReceiver {

    public TimerTaskReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If the extras are missing, both default to 0, so the lookup is for 00:00.
            int hour = intent.getIntExtra("hour", 0);
            int min = intent.getIntExtra("min", 0);
            // Sets the same time again; getNextTriggerTime moves it to the next day.
            TimerTaskData data = TimerTaskManager.getInstance().findByTime(hour, min);
            // When no task matches, nothing is rescheduled, but the sound still plays.
            if (data != null) {
                TimerTaskManager.getInstance().scheduleTask(data);
            }
            //播放声音
            MediaPlayer player = MediaPlayer.create(context, R.raw.reminder_aqua);
            // The player is released when playback ends, so each broadcast frees the player it
            // created.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
