package com.belnofen.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Bodies of the {@link TaskRunner} methods: one main-thread handler shared by all owners; each
 * runnable is posted with its owner as token, so an owner can drop all of its own at once.
 */
public final class HandlerHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HandlerHelper() {
    }

    public static Handler getHandler(TaskRunner owner) {
        return HANDLER;
    }

    public static boolean post(TaskRunner owner, Runnable runnable) {
        return postDelayed(owner, runnable, 0);
    }

    public static boolean postDelayed(TaskRunner owner, Runnable runnable, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(owner, runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    public static boolean postAtTime(TaskRunner owner, Runnable runnable, long uptimeMillis) {
        return HANDLER.postAtTime(runnable, owner, uptimeMillis);
    }

    public static void removeCallbacks(TaskRunner owner, Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }

    public static void removeCallbacks(TaskRunner owner) {
        HANDLER.removeCallbacksAndMessages(owner);
    }
}
