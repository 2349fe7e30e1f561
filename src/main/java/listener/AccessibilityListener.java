package listener;

import android.view.accessibility.AccessibilityEvent;

/**
 * Receives the callbacks of {@link accessibility.AppAccessibilityService}: each event, and the
 * service's creation, destruction and interruption.
 */
public interface AccessibilityListener {

    void onAccessibilityEvent(AccessibilityEvent event);

    void onCreate();

    void onDestroy();

    void onInterrupt();
}
