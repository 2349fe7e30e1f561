/*
 * Static helpers built around one Handler bound to the main Looper. post and postDelayed queue
 * runnables onto the main thread, dpToPx converts dp to whole pixels, and the sleep helpers block
 * the calling thread, printing the stack trace if interrupted.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;

import com.galravan.tools.ui.widget.DensityUtils;

/**
 * 处理ui相关的工具类
 */
public class MainThreadUtils {

    /**
     * Created when the class loads; getMainLooper works from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int dpToPx(Context context, float size) {
        // The cast drops the fraction, so 2.75 px becomes 2.
        return (int) DensityUtils.applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Unlike Handler.postDelayed, the delay in milliseconds comes first here.
     */
    public static void postDelayed(long delayTime, Runnable runnable) {
        mainHandler.postDelayed(runnable, delayTime);
    }

    public static void sleep(long milli) {
        try {
            Thread.sleep(milli);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void sleepHalfSecond() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
