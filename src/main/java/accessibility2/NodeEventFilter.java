/*
 * Decides whether an accessibility event should be ignored. shouldFilter runs a fixed chain of
 * checks and returns true at the first hit: the exclusion filter, then the package filters in
 * shouldFilterPackage (system, vendor prefix, launcher list), then an EditText as the changed
 * view, then any EditText under the window root. Any exception inside the chain makes it answer
 * false, so the event is not filtered. isJumpToLandEvent separately recognises a content change on
 * the jump button.
 */
package accessibility2;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.belnofen.autoclickadvert.helper.AccessibilityHelper;

import state.ForegroundState;

import util.ExceptionLogger;

import node.AccessibilityNodeWrapper;

public class NodeEventFilter {
    
    public static boolean shouldFilter(CharSequence packageName, CharSequence className, AccessibilityNodeInfo rootInActiveWindow, AccessibilityEvent event) {
        try {
            // For content-change events the package passed in is replaced by the package
            // ForegroundState reports, so filtering follows the foreground app rather than the
            // event's own package.
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
                packageName = ForegroundState.getInstance().getForegroundPackage().toString();
            }
            if (AppExclusionFilter.isExcluded(packageName.toString())) {
                DebugLogger.log("应用开关关闭：" + packageName);
                return true;
            }
            if (shouldFilterPackage(packageName)) {
                return true;
            }
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED &&
                    ViewClassChecker.isEditTextClass(className)) {
                DebugLogger.log("the filter " + AccessibilityHelper.getEventTypeName(event.getEventType()) +
                        " : that is a edittext -> " + className);
                return true;
            }
            // Scans the whole active-window tree, so one text field anywhere blocks the event. A
            // null root throws inside hasEditTextChild, which catches it and answers false.
            if (ViewClassChecker.hasEditTextChild(rootInActiveWindow)) {
                DebugLogger.log("the filter " + AccessibilityHelper.getEventTypeName(event.getEventType()) +
                        " : rootNode include edittext " + rootInActiveWindow);
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }

    /**
     * True only when both conditions hold: the event is a content change and the source node's
     * view id is the jump button id.
     */
    public static boolean isJumpToLandEvent(AccessibilityNodeWrapper source, AccessibilityEvent event) {
        try {
            if ((event.getEventType() == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) &&
                    JumpButtonChecker.isJumpButton(source)) {
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }

    /**
     * Checks three sources in order and stops at the first match. A null name passes the first two
     * checks and then throws at toString; the exception is caught and the answer is false.
     */
    public static boolean shouldFilterPackage(CharSequence packageName) {
        try {
            if (ViewClassChecker.isSystemPackage(packageName)) {
                return true;
            }
            if (VendorPackageFilter.isVendorPackage(packageName)) {
                return true;
            }
            if (LauncherWhitelist.isLauncherPackage(packageName.toString())) {
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }
}
