package com.belnofen.base.action;

import android.os.Handler;

/**
 * Mixin for posting work to the main thread; the bodies are in {@link HandlerHelper}.
 */
public interface TaskRunner {

    Handler getHandler();

    boolean post(Runnable runnable);

    boolean postDelayed(Runnable runnable, long delayMillis);

    boolean postAtTime(Runnable runnable, long uptimeMillis);

    void removeCallbacks(Runnable runnable);

    /** Removes every runnable this owner has posted and that has not run yet. */
    void removeCallbacks();
}
