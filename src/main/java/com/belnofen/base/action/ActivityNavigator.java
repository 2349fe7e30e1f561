package com.belnofen.base.action;

import android.app.Activity;
import android.content.Intent;

/**
 * Bodies of the {@link BaseAccessor} methods.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /** Starts the activity of the given class; from a context that is not an activity, in a new task. */
    public static void startActivity(BaseAccessor accessor, Class activityClass) {
        Intent intent = new Intent(accessor.getContext(), activityClass);
        if (!(accessor.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        accessor.startActivity(intent);
    }
}
