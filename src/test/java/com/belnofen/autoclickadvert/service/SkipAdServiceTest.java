package com.belnofen.autoclickadvert.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.galravan.tools.helper.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.settings.FilterPrefs;

/** 自动跳过广告: the accessibility service taps a splash ad's "跳过" button once per app start. */
@RunWith(RobolectricTestRunner.class)
public class SkipAdServiceTest {

    private static AccessibilityNodeInfo node(String className, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        node.setVisibleToUser(true);
        return node;
    }

    /** A splash window: a picture and a clickable button labelled label, plus extra when given. */
    private static AccessibilityNodeInfo splash(AccessibilityNodeInfo button, AccessibilityNodeInfo extra) {
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null);
        shadowOf(root).addChild(node("android.widget.ImageView", null));
        shadowOf(root).addChild(button);
        if (extra != null) {
            shadowOf(root).addChild(extra);
        }
        return root;
    }

    private static AccessibilityNodeInfo button(String label) {
        AccessibilityNodeInfo button = node("android.widget.TextView", label);
        button.setClickable(true);
        return button;
    }

    /** Starts the service with root as the active window and reports that pkg came to the front. */
    private static SkipAdService show(String pkg, AccessibilityNodeInfo root) {
        SkipAdService service = Robolectric.buildService(SkipAdService.class).create().get();
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".SplashActivity");
        service.onAccessibilityEvent(event);
        return service;
    }

    private static int clicks(AccessibilityNodeInfo button) {
        return Collections.frequency(shadowOf(button).getPerformedActions(), AccessibilityNodeInfo.ACTION_CLICK);
    }

    @Test
    public void tapsTheSkipButtonOnceAndCountsIt() {
        long before = FilterPrefs.getFilterCount();
        AccessibilityNodeInfo skip = button("跳过 5");
        SkipAdService service = show("com.example.news", splash(skip, null));
        assertEquals(1, clicks(skip));
        assertEquals(before + 1, FilterPrefs.getFilterCount());

        // The same splash changing its countdown is not tapped again.
        skip.setText("跳过 4");
        AccessibilityEvent change = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        change.setPackageName("com.example.news");
        change.setClassName("android.widget.TextView");
        service.onAccessibilityEvent(change);
        assertEquals(1, clicks(skip));
    }

    @Test
    public void leavesUnskippableAdsSystemAppsAndTypingAlone() {
        AccessibilityNodeInfo unskippable = button("不可跳过");
        show("com.example.video", splash(unskippable, null));
        assertEquals(0, clicks(unskippable));

        AccessibilityNodeInfo settings = button("跳过");
        show("com.android.settings", splash(settings, null));
        assertEquals(0, clicks(settings));

        AccessibilityNodeInfo nextToInput = button("跳过");
        show("com.example.shop", splash(nextToInput, node("android.widget.EditText", "")));
        assertEquals(0, clicks(nextToInput));

        AccessibilityNodeInfo own = button("跳过");
        show(RuntimeEnvironment.getApplication().getPackageName(), splash(own, null));
        assertEquals(0, clicks(own));
    }

    @Test
    public void theToolSaysWhetherTheServiceIsOnAndOpensTheAccessibilitySettings() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceController<SkipAdService> running = Robolectric.buildService(SkipAdService.class).create();
        ToolLauncher.openTool(list, "自动跳过广告");
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(list).getNextStartedActivity().getAction());
        assertEquals("自动跳过广告已开启，已跳过 " + FilterPrefs.getFilterCount() + " 次广告", ShadowToast.getTextOfLatestToast());

        running.destroy();
        ToolLauncher.openTool(list, "自动跳过广告");
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(list).getNextStartedActivity().getAction());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请在无障碍设置中开启"));
    }
}
