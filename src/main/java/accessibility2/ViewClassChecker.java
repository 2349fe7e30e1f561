/*
 * Holds static tests on package and class names, plus two recursive scans that search an
 * accessibility node tree for an EditText node. One scan walks raw nodes and the other walks
 * AccessibilityNodeWrapper. Each test catches its own exceptions and then answers false.
 */
package accessibility2;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import node.AccessibilityNodeWrapper;

import util.ExceptionLogger;

public class ViewClassChecker {
    /**
     * Matches names under "com.android." and the exact name "android". For example,
     * "android.widget" is not matched, because only equality is tested for the bare name.
     */
    public static boolean isSystemPackage(CharSequence packageName) {
        if (packageName == null) return false;
        try {
            if (packageName.toString().startsWith("com.android.") ||
                packageName.toString().equals("android")){
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }

    /**
     * Checks three framework prefixes; the trailing dots keep a name like "android.viewer" from
     * matching "android.view.".
     */
    public static boolean isFrameworkPackage(CharSequence packageName) {
        if (packageName == null) return false;
        try {
            if (packageName.toString().startsWith("android.view.") ||
                packageName.toString().startsWith("android.widget.") ||
                    packageName.toString().startsWith("android.app.")){
                return true;
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }

    /**
     * Searches depth-first: each child is tested by class name, then its own subtree is searched
     * before the next sibling. An exception at any level ends that node's loop and returns false
     * for it, and the caller carries on with its next child.
     */
    public static boolean hasEditTextChild(AccessibilityNodeInfo node) {
        try {
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AccessibilityNodeInfo child = node.getChild(i);
                if (child.getClassName().equals("android.widget.EditText")) {
                    return true;
                }
                if (hasEditTextChild(child)) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Exact, case-sensitive match against the full EditText class name; a null name throws, is
     * logged, and gives false.
     */
    public static boolean isEditTextClass(CharSequence className) {
        try {
            return className.equals("android.widget.EditText");
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return false;
    }

    /**
     * A null child, or one with an empty class name, fails the class test. The recursive call on a
     * null child then throws inside its own try and returns false, so such children are passed
     * over.
     */
    public static boolean hasEditTextDescendant(AccessibilityNodeWrapper node) {
        try {
            int childCount = node.getChildCount();
            for (int i = 0; i < childCount; i++) {
                AccessibilityNodeWrapper child = node.getChild(i);
                if (child != null && !TextUtils.isEmpty(child.getClassName()) &&
                    child.getClassName().equals("android.widget.EditText")){
                    return true;
                }
                if (hasEditTextDescendant(child)) return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
