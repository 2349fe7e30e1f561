/*
 * Shows a floating window and refreshes its clock text from a Handler loop that reposts itself on
 * the main thread. The service creates the window and starts the loop in onCreate. It stops the
 * loop and then removes the window in onDestroy.
 */
package com.galravan.tools.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.galravan.tools.ui.widget.FloatWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/*
   悬浮窗显示时间的service
   时间文本 HH:mm:ss:SSS，每10ms刷新
*/
public class FloatingTimeService extends Service {
    /**
     * Delay in milliseconds between refreshes; each tick reads it again, so a change takes effect
     * on the next post.
     */
    public int updateInterval = 10;
    private Handler handler = new Handler();
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            FloatWindow.getInstance(FloatingTimeService.this).setStatusText(getCurrentTime());
            // Reposting itself keeps the loop alive until onDestroy removes the callback.
            handler.postDelayed(this, updateInterval);
        }
    };

    public FloatingTimeService() {

    }

    private void showWidget() {
        FloatWindow.getInstance(this).show();
        FloatWindow.getInstance(this).setStatusText(getCurrentTime());
    }

    private void hideWidget() {
        FloatWindow.getInstance(this).remove();
    }

    public String getCurrentTime(){
        Calendar calendar = Calendar.getInstance();
        // The zone is fixed at GMT+8 no matter what the device's zone is.
        TimeZone utcZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(utcZone);
        // Two-digit padding: hour 7 becomes "07", while 14 stays "14".
        String h = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10){
            h = "0"+h;
        }
        String m = String.valueOf(calendar.get(Calendar.MINUTE));
        if (calendar.get(Calendar.MINUTE) < 10){
            m = "0"+m;
        }
        String s = String.valueOf(calendar.get(Calendar.SECOND));
        if (calendar.get(Calendar.SECOND) < 10){
            s = "0"+s;
        }
        String mis = String.valueOf(calendar.get(calendar.MILLISECOND));
        // Milliseconds are padded to three digits: 5 becomes "005", 42 becomes "042", and 123
        // stays "123".
        if (calendar.get(calendar.MILLISECOND) < 10){
            mis = "00"+mis;
        }else if (calendar.get(calendar.MILLISECOND) < 100){
            mis = "0"+mis;
        }

        return h+":"+m+":"+s+":"+mis;
    }

    @Override
    public IBinder onBind(Intent intent) {

        // No binding is offered; the service only runs while started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showWidget();
        // showWidget has already drawn the first text, so the loop starts after one interval.
        handler.postDelayed(tickRunnable, updateInterval);
    }

    @Override
    public void onDestroy() {
        // Callbacks are removed before the window, so no tick writes to a removed window.
        handler.removeCallbacks(tickRunnable);
        hideWidget();
        super.onDestroy();
    }

}
