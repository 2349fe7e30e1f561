package com.galravan.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts with the application context. Callers call these from network callbacks and
 * worker threads too, so the toast is always shown on the main thread.
 */
public class ToastUtils2 {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The app's usual toast: short. */
    public static void showDefault(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    private static void showToast(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = () -> Toast.makeText(Utils.getApp(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
