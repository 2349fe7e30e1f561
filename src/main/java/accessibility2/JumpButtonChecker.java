/*
 * Tells whether a wrapped accessibility node is the jump button by exact match of its view id
 * against one fixed id string.
 */
package accessibility2;

import util.ExceptionLogger;

import node.AccessibilityNodeWrapper;

public class JumpButtonChecker {
    public static boolean isJumpButton(AccessibilityNodeWrapper nodeWrapper) {
        if (nodeWrapper == null) return false;
        // A null view id throws here; the catch logs it and the method answers false.
        try {
            if (nodeWrapper.getViewId().equals("jump-to-land-btn")) {
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }
}
