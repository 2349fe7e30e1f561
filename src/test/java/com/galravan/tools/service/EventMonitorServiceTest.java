package com.galravan.tools.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.manager.HistoryWindowManager;
import com.galravan.tools.ui.activity.DeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** 当前Activity: the accessibility service lists each window that comes to the front in a floating window. */
@RunWith(RobolectricTestRunner.class)
public class EventMonitorServiceTest {

    private static AccessibilityEvent event(int type, String pkg, String className) {
        AccessibilityEvent event = AccessibilityEvent.obtain(type);
        event.setPackageName(pkg);
        event.setClassName(className);
        return event;
    }

    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.historyPackageName)).getText() + "/"
                + ((TextView) item.findViewById(R.id.historyWindowName)).getText();
    }

    @Test
    public void listsEachWindowSwitchNewestFirstAndNothingElse() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity screen = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        HistoryWindowManager.INSTANCE.clearHistory();
        HistoryWindowManager.INSTANCE.init(screen);
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> floats = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        RecyclerView list = floats.get(floats.size() - 1).findViewById(R.id.windowRecycleView);

        EventMonitorService service = Robolectric.buildService(EventMonitorService.class).create().get();
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.mail", "com.example.mail.InboxActivity"));
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.mail", "com.example.mail.ComposeActivity"));
        // Neither a click nor an event without a class is a window switch.
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_VIEW_CLICKED, "com.example.mail", "android.widget.Button"));
        service.onAccessibilityEvent(event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.example.mail", null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("com.example.mail/com.example.mail.ComposeActivity", row(list, 0));
        assertEquals("com.example.mail/com.example.mail.InboxActivity", row(list, 1));
        HistoryWindowManager.INSTANCE.hide();
    }
}
