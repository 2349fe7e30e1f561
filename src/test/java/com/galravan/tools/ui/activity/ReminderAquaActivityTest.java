package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.manager.TimerTaskManager;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 喝水提醒: the day's drink-water reminder times; each added time sets an alarm. */
@RunWith(RobolectricTestRunner.class)
public class ReminderAquaActivityTest {

    /** Taps the list's add row; the time picker it opens. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Dialog openPicker(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(list, adapter.getItemViewType(adapter.getItemCount() - 1));
        ((ViewGroup) footer.itemView).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the list's add row and confirms the time the picker opens at. */
    private static void addTheTimeOffered(RecyclerView list) {
        openPicker(list).findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithEightTimesAddsTheOnePickedWithItsAlarmButNotTwice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolLauncher.openTool(app, "喝水提醒");
        Intent opened = shadowOf(app).getNextStartedActivity();
        ReminderAquaActivity screen = Robolectric.buildActivity(ReminderAquaActivity.class, opened).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // eight times and the add row
        assertTrue(SearchScreens.waitUntil(() -> list.getAdapter().getItemCount() == 9));
        assertEquals(8, TimerTaskManager.getInstance().findAll().size());

        addTheTimeOffered(list);
        String added = ShadowToast.getTextOfLatestToast();
        if ("添加成功".equals(added)) {
            assertEquals(10, list.getAdapter().getItemCount());
            assertEquals(9, TimerTaskManager.getInstance().findAll().size());
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
            addTheTimeOffered(list);
        }
        assertEquals("已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(9, TimerTaskManager.getInstance().findAll().size());
    }

    @Test
    public void confirmingTheTimeTheWheelsOpenAtAddsThatTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolLauncher.openTool(app, "喝水提醒");
        Intent opened = shadowOf(app).getNextStartedActivity();
        RecyclerView list = Robolectric.buildActivity(ReminderAquaActivity.class, opened).setup().get().findViewById(R.id.recyclerView);
        assertTrue(SearchScreens.waitUntil(() -> list.getAdapter().getItemCount() == 9));
        Dialog picker = openPicker(list);
        WheelView hour = picker.findViewById(R.id.wheel_view);
        WheelView min = picker.findViewById(R.id.wheel_view2);
        // The wheels turn to the current time (at 1:00 they stay where they start; 0:00 is "24").
        SearchScreens.waitUntil(() -> hour.getCurrentPosition() + min.getCurrentPosition() > 0);
        picker.findViewById(R.id.confirm).performClick();
        assertNotNull(TimerTaskManager.getInstance().findByTimeStrings(
                (String) hour.getItem(hour.getCurrentPosition()), (String) min.getItem(min.getCurrentPosition())));
    }
}
