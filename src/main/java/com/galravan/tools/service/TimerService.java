/*
 * Bound and started service that runs one countdown timer through idle, running, paused and
 * finished states. Clients bind through TimerBinder and call toggleTimer and stopTimer. Each
 * one-second tick stores the remaining time and broadcasts it with ACTION_STATE_UPDATE, and in the
 * last two seconds it also wakes the screen. While counting, the service stays in the foreground
 * with a notification that opens TimerActivity. When the countdown ends, it broadcasts 0, changes
 * the notification text, vibrates, plays a sound and calls stopSelf.
 */
package com.galravan.tools.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.TimerActivity;

import java.util.Objects;

public class TimerService extends android.app.Service {
    /**
     * Listeners register for this action and read the remaining milliseconds as a long under
     * EXTRA_REMAIN_MS.
     */
    public static final String ACTION_STATE_UPDATE = "TIMER_STATE_UPDATE";
    public static final String EXTRA_REMAIN_MS = "REMAIN_MS";

    /**
     * state changes only in toggleTimer, stopTimer and TimerCountDown.onFinish.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;

    private static final String LOG_TAG = "TimerService:";
    /**
     * Every notification uses the same channel and id, so each new message replaces the previous
     * one.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "13337";
    private static final int NOTIFICATION_ID = 13337;
    private static final String WAKE_LOCK_TAG = "SCREENLOCK";
    private static final CharSequence channelName = "CHANNEL_NAME";

    private final IBinder binder = new TimerBinder();
    /**
     * A new timer replaces this on each start or resume; pause and stop cancel whichever one is
     * current.
     */
    private CountDownTimer countDownTimer;

    private int state;
    /**
     * Written on each tick. A resume restarts from the last tick's value, not from the exact
     * moment of the pause.
     */
    private long remainMs;

    @Override
    public IBinder onBind(Intent i) {
        return binder;
    }

    public TimerService() {
        state = TimerService.STATE_IDLE;
        remainMs = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * 服务onCreate后会回调此方法
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command puts the service in the foreground, including the one sent from
        // toggleTimer.
        showForegroundNotification("定时器正在运行中");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public ComponentName startService(Intent intent) {
        return super.startService(intent);
    }


    public long getRemainMs() {
        return remainMs;
    }

    public int getState() {
        return state;
    }

    /**
     * timeMax is in seconds, so 90 starts a 90000 ms countdown with one tick per second. Running
     * pauses. A finished timer starts again from timeMax. A paused timer restarts from remainMs.
     */
    public void toggleTimer(long timeMax) {
        if (state == STATE_IDLE || state == STATE_FINISHED) {
            Intent intent = new Intent(this, TimerService.class);
            intent.putExtra("key", "val");
            // Starting the service as well as binding it keeps it alive after clients unbind.
            startService(intent);
            showForegroundNotification("定时器正在运行中");
            // Converts seconds to milliseconds and ticks once a second.
            countDownTimer = new TimerCountDown(timeMax * 1000, 1000);
            countDownTimer.start();
        } else if (state == STATE_RUNNING) {
            try {
                countDownTimer.cancel();
                // The state changes to paused only if cancel returns normally.
                state = STATE_PAUSED;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // Returning here keeps the state at paused instead of falling through to running.
            return;
        } else {
            // The paused case: the countdown restarts with the saved remaining time.
            countDownTimer = new TimerCountDown(remainMs, 1000);
            countDownTimer.start();
        }

        // Both the start branch and the resume branch end up here.
        state = STATE_RUNNING;

    }

    public void stopTimer() {
        // A running timer is cancelled and the notification removed. Paused and finished timers
        // only lose the notification, and an idle timer has neither.
        if (state == STATE_RUNNING) {
            try {
                countDownTimer.cancel();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            stopForeground(true);
        } else if (state == STATE_PAUSED || state == STATE_FINISHED) {
            stopForeground(true);
        }

        // Every call ends with the service stopped and the timer reset to idle with 0 ms.
        stopSelf();
        remainMs = 0;
        state = STATE_IDLE;
    }

    public class TimerBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }
    }

    public class TimerCountDown extends CountDownTimer {
        @Override
        public void onFinish() {
            // The "finished" notification and the zero broadcast go out first. Setting the
            // finished state then makes the next toggleTimer start a fresh countdown.
            finishTimer();
            state = STATE_FINISHED;
            remainMs = 0;

            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            // Values alternate between wait and vibrate in milliseconds, starting with a 50 ms
            // wait. Passing -1 plays the pattern once without repeating.
            long[] pattern = {50, 500, 100, 500, 50, 500, 100, 500};
            vibrator.vibrate(pattern, -1);

            MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.done);
            // create returns null when the sound can't be prepared
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The player releases itself when playback ends.
                        mp.release();
                    }
                });
                player.start();
            }
            // Clients that are still bound keep the service alive until they unbind.
            stopSelf();
        }

        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onTick(long millisUntilFinished) {
            remainMs = millisUntilFinished;
            // Each tick goes through publishRemainMs to broadcast the value and possibly wake the
            // screen.
            publishRemainMs(TimerService.this, remainMs);
        }

        /**
         * @param millisInFuture    总倒计时时间
         * @param countDownInterval 间隔时间回调onTick(long millisUntilFinished)一次
         */
        public TimerCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
    }

    //结束计时器
    private void finishTimer() {
        //广播剩余时间0
        broadcastRemainMs(0);
        showForegroundNotification("定时结束");
    }


    private NotificationCompat.Builder buildNotification(String msg) {
        //点击通知打开TimerActivity
        Intent gotoActivityIntent = new Intent(this, TimerActivity.class);
        // FLAG_IMMUTABLE is set from API 23 on; older versions get no flag.
        PendingIntent startIntent = PendingIntent.getActivity(this, 0, gotoActivityIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo2)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setContentIntent(startIntent);
        return notificationBuilder;
    }

    //每次更新
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateRemainMs(long remainMs) {
        broadcastRemainMs(remainMs);
        //亮屏
        if (remainMs <= 2000) {
            wakeScreen();
        }
    }

    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void publishRemainMs(TimerService timerService, long remainMs) {
        timerService.updateRemainMs(remainMs);
    }

    //显示通知栏前台服务
    private void showForegroundNotification(String msg) {
        NotificationCompat.Builder notificationBuilder = buildNotification(msg);
        Notification notification;
        //8.0之前无需通知渠道
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notification = notificationBuilder.build();
        } else {
            //创建渠道
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            //注册渠道并发送通知
            ((NotificationManager) Objects.requireNonNull(getSystemService(Context.NOTIFICATION_SERVICE))).createNotificationChannel(notificationChannel);
            notification = notificationBuilder.build();
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        }

        // Called whether or not a channel was created, so the notification always becomes the
        // foreground one.
        startForeground(NOTIFICATION_ID, notification);
    }


    private void broadcastRemainMs(long remainMs) {
        //广播发送remainMs
        Intent broadcastTimerState = new Intent(ACTION_STATE_UPDATE);
        broadcastTimerState.putExtra(EXTRA_REMAIN_MS, remainMs);
        sendBroadcast(broadcastTimerState);
    }

    //亮屏
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void wakeScreen() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock;
        // The wake lock is taken only when the screen is off, and the timeout releases it after 10
        // seconds.
        if (!powerManager.isInteractive()) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at once instead of only keeping it on.
            wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
            wakeLock.acquire(10000);
        }
    }

}
