/*
 * Keeps track of the app's live activities through the lifecycle callbacks that register hooks
 * into the Application, and turns them into four app-level events for registered listeners. Each
 * created activity goes into a map keyed per instance and leaves it when destroyed; the finish
 * methods walk that map and call finish, leaving removal to the destroy callback. currentActivity
 * follows the latest created or resumed activity and resumedActivity the one in the foreground,
 * and comparing the two separates a return to the foreground from a switch between activities. The
 * recreating flag bridges a configuration change, so it raises neither first-created nor
 * last-destroyed.
 */
package com.galravan.tools.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once by getInstance; volatile so its double-checked locking never hands out a half-built
     * instance.
     */
    private static volatile ActivityTracker instance;
    private Application application;
    /**
     * Keyed by activityKey, so several instances of one class are tracked separately; entries are
     * removed only in onActivityDestroyed.
     */
    private final ArrayMap<String, Activity> activityMap = new ArrayMap<>();
    private final ArrayList<ActivityListener> listeners = new ArrayList<>();
    private Activity currentActivity;
    private Activity resumedActivity;
    /**
     * True only from the destroy of the last tracked activity during a configuration change until
     * the next onActivityCreated.
     */
    private boolean recreating;

    private ActivityTracker() {
    }

    /**
     * Example: an instance of com.example.MainActivity whose hashCode is 0x1a2b gives
     * com.example.MainActivity1a2b; the destroy callback rebuilds this key to find the entry that
     * create put.
     */
    private static String activityKey(Object activity) {
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Only callbacks that arrive after this call are seen, so it must run before the first
     * activity is created; getApplication returns null until then.
     */
    public void register(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void finishActivity(Class<? extends Activity> activityClass) {
        if (activityClass == null) {
            return;
        }
        // Walks a snapshot of the keys and finishes only the first non-finishing instance of
        // exactly that class in the map's order; subclasses do not match, because equals compares
        // the exact class.
        for (String key : activityMap.keySet().toArray(new String[0])) {
            Activity activity = activityMap.get(key);
            if (activity != null && !activity.isFinishing() && activity.getClass().equals(activityClass)) {
                activity.finish();
                return;
            }
        }
    }

    public void finishAll() {
        // An array holding only null matches no activity class, so every activity not already
        // finishing is finished.
        finishAllExcept(new Class[]{null});
    }

    @SafeVarargs
    public final void finishAllExcept(Class<? extends Activity>... keepClasses) {
        for (String key : activityMap.keySet().toArray(new String[0])) {
            Activity activity = activityMap.get(key);
            if (activity != null && !activity.isFinishing()) {
                boolean shouldKeep = false;
                if (keepClasses != null) {
                    for (Class<?> clazz : keepClasses) {
                        if (activity.getClass().equals(clazz)) {
                            shouldKeep = true;
                        }
                    }
                }
                if (!shouldKeep) {
                    activity.finish();
                    // Left in the map, so the later onActivityDestroyed for this activity removes it.
                }
            }
        }
    }

    public Application getApplication() {
        return this.application;
    }

    @Nullable
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean hasResumedActivity() {
        return getResumedActivity() != null;
    }


    public void addListener(ActivityListener activityListener) {
        listeners.add(activityListener);
    }

    public void removeListener(ActivityListener activityListener) {
        listeners.remove(activityListener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Checked before the put, so this fires only when nothing is tracked. That is the first
        // activity, and again after every activity has been destroyed, unless the last one is
        // being recreated for a configuration change.
        if (activityMap.size() == 0 && !recreating) {
            for (ActivityListener listener : listeners) {
                listener.onFirstActivityCreated(activity);
            }
        }
        recreating = false;
        activityMap.put(activityKey(activity), activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Example: A is resumed and the user leaves, so onActivityStopped clears resumedActivity;
        // on return A is still currentActivity and nothing is resumed, so restored fires. Going
        // from A to a new B does not fire it, because B resumes before A stops.
        if (currentActivity == activity && resumedActivity == null) {
            for (ActivityListener listener : listeners) {
                listener.onForegroundRestored(activity);
            }
        }
        currentActivity = activity;
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A stop during a configuration change keeps resumedActivity, so a rotation reports no
        // loss; the event fires whenever nothing is resumed, even if it was already null.
        if (resumedActivity == activity && !activity.isChangingConfigurations()) {
            resumedActivity = null;
        }
        if (resumedActivity == null) {
            for (ActivityListener listener : listeners) {
                listener.onForegroundLost(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activityMap.remove(activityKey(activity));
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // Finished activities stay in the map until this runs for them, so this fires once, for
        // the last one.
        recreating = activityMap.size() == 0 && activity.isChangingConfigurations();
        if (activityMap.size() == 0 && !recreating) {
            for (ActivityListener listener : listeners) {
                listener.onLastActivityDestroyed(activity);
            }
        }
    }

    public interface ActivityListener {
        void onFirstActivityCreated(Activity activity);

        void onLastActivityDestroyed(Activity activity);

        void onForegroundRestored(Activity foregroundActivity);

        void onForegroundLost(Activity activity);
    }
}
