/*
 * Schedules daily exact alarm-clock broadcasts for timer tasks stored with LitePal. The first
 * getInstance call builds the singleton with the App context and immediately schedules an alarm
 * for every stored TimerTaskData, so obtaining the manager has the side effect of arming all
 * alarms. Each alarm targets TimerTaskReceiver, carries the task's hour and minute as extras, and
 * fires at the next occurrence of that clock time. The find and delete helpers query and remove
 * rows, printing database errors and returning null, false or an empty list.
 */
package com.galravan.tools.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galravan.tools.app.App;
import com.galravan.tools.entity.TimerTaskData;
import com.galravan.tools.receiver.TimerTaskReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.litepal.LitePal;

public class TimerTaskManager {
    private static volatile TimerTaskManager instance;
    private Context context;
    private AlarmManager alarmManager = null;

    private TimerTaskManager(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private void scheduleAll() {
        List<TimerTaskData> list = findAll();
        for (TimerTaskData timerTaskData : list) {
            scheduleTask(timerTaskData);
        }
    }

    private PendingIntent createPendingIntent(Context ctx, int id, int hour, int minute) {
        // The action and the request code both come from the task id, so scheduling the same id
        // again reuses its PendingIntent instead of adding a second one.
        String strTaskAction = "one.action.TimerTask_" + id;

        //创建广播事件intent
        Intent intent = new Intent(strTaskAction).
                setComponent(new ComponentName(ctx.getPackageName(),
                        TimerTaskReceiver.class.getName())).
                putExtra("hour", hour).putExtra("min", minute);

        // FLAG_UPDATE_CURRENT puts the new hour and min extras into an existing PendingIntent for
        // the id, and Android requires an explicit mutability flag from API 31.
        PendingIntent sender = PendingIntent.getBroadcast(ctx, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return sender;
    }

    public static TimerTaskManager getInstance() {
        if (instance == null) {
            synchronized (TimerTaskManager.class) {
                if (instance == null) {
                    instance = new TimerTaskManager(App.getInstance());
                    instance.scheduleAll();
                }
            }
        }
        return instance;
    }

    public boolean deleteById(int id) {
        try {
            int deleted = LitePal.delete(TimerTaskData.class, id);
            // LitePal.delete returns the number of affected rows, so 0 means no row had that id.
            return deleted != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean delete(TimerTaskData data) {
        return deleteById(data.getId());
    }

    public TimerTaskData findByTime(int hour, int min) {
        TimerTaskData data = null;

        try {
            // This returns the first matching row, or null when none match or the query throws.
            data = LitePal.where("hour = ? and min = ?", String.valueOf(hour),
                            String.valueOf(min)).
                    findFirst(TimerTaskData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    public long getNextTriggerTime(int hour, int minute) {
        Calendar today = new GregorianCalendar();
        today.set(Calendar.HOUR_OF_DAY, hour);
        today.set(Calendar.MINUTE, minute);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        long triggerTime = today.getTimeInMillis();

        // A time already past today moves to tomorrow; for example, at 14:30 a request for 09:00
        // gives 09:00 the next day, and a request for 14:30 also rolls over once the current time
        // is beyond 14:30:00.000.
        if (triggerTime < System.currentTimeMillis()) {
            today.add(Calendar.DAY_OF_MONTH, 1);
            triggerTime = today.getTimeInMillis();
        }

        return triggerTime;
    }

    public TimerTaskData findByTimeStrings(String hour, String min) {
        // parseInt throws NumberFormatException on non-numeric text, and nothing here catches it.
        return findByTime(Integer.parseInt(hour), Integer.parseInt(min));
    }

    public List<TimerTaskData> findAll() {
        List<TimerTaskData> list = new ArrayList<>();

        try {
            // The empty where clause selects every row; if the query fails, the empty list made
            // above is returned.
            list = LitePal.where("").find(TimerTaskData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public void scheduleAlarm(int id, int hour, int minute) {
        PendingIntent sender = createPendingIntent(context, id, hour, minute);

        long triggerAtTime = getNextTriggerTime(hour, minute);
        // setAlarmClock sets a one-shot exact alarm, and the same PendingIntent serves both as the
        // alarm's show intent and as the broadcast it fires.
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAtTime, sender), sender);
    }

    public void scheduleTask(TimerTaskData timerTaskData) {
        scheduleAlarm(timerTaskData.getId(),
                timerTaskData.getHour(), timerTaskData.getMin());
    }
}
