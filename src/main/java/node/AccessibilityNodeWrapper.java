package node;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * A node of the foreground window as the accessibility filters read it: its short view id, its
 * class, its text and its children, each child again wrapped.
 */
public class AccessibilityNodeWrapper {
    private final AccessibilityNodeInfo node;

    public AccessibilityNodeWrapper(AccessibilityNodeInfo node) {
        this.node = node;
    }

    /** Wraps node, or gives null for a null node. */
    public static AccessibilityNodeWrapper wrap(AccessibilityNodeInfo node) {
        return node == null ? null : new AccessibilityNodeWrapper(node);
    }

    public AccessibilityNodeInfo getNode() {
        return node;
    }

    /**
     * The view id without its "package:id/" part ("skip_view" for "com.x:id/skip_view"; a web
     * element's id stays as it is), or null when the node has none.
     */
    public String getViewId() {
        String name = node.getViewIdResourceName();
        if (name == null) {
            return null;
        }
        int idx = name.indexOf(":id/");
        return idx >= 0 ? name.substring(idx + 4) : name;
    }

    public CharSequence getClassName() {
        return node.getClassName();
    }

    public CharSequence getText() {
        return node.getText();
    }

    public CharSequence getContentDescription() {
        return node.getContentDescription();
    }

    public int getChildCount() {
        return node.getChildCount();
    }

    /** The child at index, wrapped, or null when the window no longer holds it. */
    public AccessibilityNodeWrapper getChild(int index) {
        return wrap(node.getChild(index));
    }

    public AccessibilityNodeWrapper getParent() {
        return wrap(node.getParent());
    }

    public boolean isClickable() {
        return node.isClickable();
    }

    public boolean isVisibleToUser() {
        return node.isVisibleToUser();
    }

    public Rect getBoundsInScreen() {
        Rect rect = new Rect();
        node.getBoundsInScreen(rect);
        return rect;
    }

    public boolean click() {
        return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }
}
