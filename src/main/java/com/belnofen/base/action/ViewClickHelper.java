package com.belnofen.base.action;

import android.view.View;

/**
 * Bodies of the {@link ViewAccessor} methods. Without a listener, clicks go to the accessor's own
 * {@link ViewAccessor#onClick(View)}.
 */
public final class ViewClickHelper {

    private ViewClickHelper() {
    }

    public static void setOnClickListener(ViewAccessor accessor, int... ids) {
        setOnClickListener(accessor, accessor, ids);
    }

    public static void setOnClickListener(ViewAccessor accessor, View... views) {
        setOnClickListener(accessor, accessor, views);
    }

    /** Ids that name no view in the accessor are skipped. */
    public static void setOnClickListener(ViewAccessor accessor, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = accessor.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setOnClickListener(ViewAccessor accessor, View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /** A click nobody handles does nothing; subclasses override onClick. */
    public static void onClick(ViewAccessor accessor, View view) {
    }
}
