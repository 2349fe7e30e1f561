package com.belnofen.autoclickadvert.helper;

import android.view.accessibility.AccessibilityEvent;

/**
 * Readable names of accessibility event types, for the filters' log lines.
 */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    /** "TYPE_WINDOW_CONTENT_CHANGED" and the like for an event type. */
    public static String getEventTypeName(int eventType) {
        return AccessibilityEvent.eventTypeToString(eventType);
    }
}
