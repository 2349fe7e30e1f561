/*
 * Runs doInBackground on a new plain Thread, then posts onPostExecute to the given Activity's UI
 * thread, so the callback always follows the work.
 */
package com.galravan.tools.utils;

import android.app.Activity;

public abstract class BackgroundTask {
    private final Activity activity;


    public BackgroundTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        startInBackground();
    }

    private void startInBackground() {
        // Each execute call starts a separate new Thread.
        new Thread(() -> {
            // 在工作线程执行任务
            doInBackground();
            // 回到主线程执行结果回调
            activity.runOnUiThread(this::onPostExecute);
        }).start();
    }
}
