package com.belnofen.autoclickadvert.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import accessibility2.DebugLogger;
import accessibility2.LauncherWhitelist;
import accessibility2.NodeEventFilter;
import accessibility2.ViewClassChecker;
import app.settings.FilterPrefs;
import listener.AccessibilityListener;
import node.AccessibilityNodeWrapper;
import state.ForegroundState;
import util.ExceptionLogger;

/**
 * Skips splash ads: in the first seconds after another app comes to the front, looks through its
 * window for a short "跳过" / "skip" button (by text, description or view id) and taps it once,
 * counts the skip in {@link FilterPrefs} and, when the user wants it, shows the skip tip. The
 * filters of accessibility2 keep it out of system apps, launchers, this app and text input.
 */
public class SkipAdListener implements AccessibilityListener {
    /** How long after an app comes to the front its splash ad is looked for. */
    static final long SPLASH_WINDOW_MS = 8000L;
    /** Longest label (spaces removed) still taken for a skip button, e.g. "跳过广告 5s". */
    static final int MAX_LABEL_LENGTH = 8;
    /** At most this many nodes are looked at per event. */
    static final int MAX_NODES = 600;

    private final AccessibilityService service;
    private long foregroundSince = Long.MIN_VALUE / 2;
    private CharSequence skippedPackage;
    private long skippedAt = -1;

    public SkipAdListener(AccessibilityService service) {
        this.service = service;
    }

    @Override
    public void onCreate() {
        LauncherWhitelist.initLauncherPackages(service);
    }

    @Override
    public void onDestroy() {
        skippedPackage = null;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return;
        }
        try {
            handle(event);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    private void handle(AccessibilityEvent event) {
        int type = event.getEventType();
        long now = SystemClock.uptimeMillis();
        ForegroundState state = ForegroundState.getInstance();
        if (type == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            CharSequence pkg = event.getPackageName();
            if (pkg == null) {
                return;
            }
            if (!TextUtils.equals(pkg, state.getForegroundPackage())) {
                foregroundSince = now;
            }
            state.setForegroundPackage(pkg);
        } else if (type != AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            return;
        }
        if (now - foregroundSince > SPLASH_WINDOW_MS) {
            return;
        }
        CharSequence foreground = state.getForegroundPackage();
        if (TextUtils.isEmpty(foreground)) {
            return; // no app seen coming to the front yet
        }
        if (skippedPackage != null && TextUtils.equals(skippedPackage, foreground) && skippedAt >= foregroundSince) {
            return; // this app's splash ad was skipped already
        }
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (NodeEventFilter.shouldFilter(event.getPackageName(), event.getClassName(), root, event)) {
            return;
        }
        if (NodeEventFilter.isJumpToLandEvent(AccessibilityNodeWrapper.wrap(event.getSource()), event)) {
            return; // the ad's "open landing page" button changed: never tap near it
        }
        AccessibilityNodeWrapper button = findSkipButton(new AccessibilityNodeWrapper(root), new int[]{0});
        if (button == null) {
            return;
        }
        if (tap(button)) {
            skippedPackage = foreground;
            skippedAt = now;
            FilterPrefs.incrementFilterCount();
            DebugLogger.log("skipped ad in " + foreground + ": " + button.getText());
            if (FilterPrefs.isShowSkipTips()) {
                Toast.makeText(service, FilterPrefs.getSkipTipsMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Depth-first search for the first visible skip button under node. */
    private AccessibilityNodeWrapper findSkipButton(AccessibilityNodeWrapper node, int[] seen) {
        if (node == null || ++seen[0] > MAX_NODES) {
            return null;
        }
        if (isSkipButton(node)) {
            return node;
        }
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            AccessibilityNodeWrapper found = findSkipButton(node.getChild(i), seen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean isSkipButton(AccessibilityNodeWrapper node) {
        if (!node.isVisibleToUser() || ViewClassChecker.isEditTextClass(node.getClassName())) {
            return false;
        }
        if (isSkipLabel(node.getText()) || isSkipLabel(node.getContentDescription())) {
            return true;
        }
        String id = node.getViewId();
        if (id != null) {
            String lower = id.toLowerCase();
            return lower.contains("skip") && !lower.contains("noskip") && !lower.contains("no_skip");
        }
        return false;
    }

    /** "跳过", "跳过 5", "5s | 跳过广告", "Skip", "Skip Ad" — short labels only, never "不可跳过". */
    static boolean isSkipLabel(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String label = text.toString().replaceAll("\\s+", "");
        if (label.isEmpty() || label.length() > MAX_LABEL_LENGTH || label.contains("不可") || label.contains("无法")) {
            return false;
        }
        return label.contains("跳过") || label.toLowerCase().startsWith("skip");
    }

    /** Clicks the button or its nearest clickable parent; else taps the middle of its bounds. */
    private boolean tap(AccessibilityNodeWrapper button) {
        AccessibilityNodeWrapper target = button;
        for (int level = 0; target != null && level < 4; level++) {
            if (target.isClickable()) {
                return target.click();
            }
            target = target.getParent();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect bounds = button.getBoundsInScreen();
            if (bounds.isEmpty()) {
                return false;
            }
            Path path = new Path();
            path.moveTo(bounds.exactCenterX(), bounds.exactCenterY());
            GestureDescription gesture = new GestureDescription.Builder()
                    .addStroke(new GestureDescription.StrokeDescription(path, 0, 50))
                    .build();
            return service.dispatchGesture(gesture, null, null);
        }
        return false;
    }
}
