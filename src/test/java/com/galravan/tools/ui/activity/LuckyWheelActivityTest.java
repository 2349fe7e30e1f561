package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {
    private static LuckyWheelActivity open() {
        return Robolectric.buildActivity(LuckyWheelActivity.class).setup().get();
    }

    /** Opens the edit dialog with the fab, types the options and confirms. */
    private static void editOptions(LuckyWheelActivity screen, String text) {
        screen.fab.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = find(dialog.getWindow().getDecorView());
        field.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText e = find(group.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void spinsToAnOptionAndAnnouncesIt() {
        LuckyWheelActivity screen = open();
        String[] names = screen.rotatePan.getNames();
        screen.go.performClick();
        assertFalse("the button is off while spinning", screen.go.isEnabled());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        String shown = message.getText().toString();
        assertTrue(shown, shown.startsWith("就决定是你了:"));
        int index = Arrays.asList(names).indexOf(shown.substring("就决定是你了:".length()));
        assertTrue(shown, index >= 0);
        // The announced option is the one the wheel stopped under the pointer.
        float sweep = 360f / names.length;
        float stop = (screen.rotatePan.getRotation() % 360f + 360f) % 360f;
        assertEquals(((-index * sweep) % 360f + 360f) % 360f, stop, 0.01f);
        assertTrue(screen.go.isEnabled());
    }

    @Test
    public void editedOptionsAreSplitOnLinesAndCommasAndKept() {
        LuckyWheelActivity screen = open();
        editOptions(screen, "看电影，逛街\n\n  睡觉 ,");
        assertArrayEquals(new String[]{"看电影", "逛街", "睡觉"}, screen.rotatePan.getNames());
        assertArrayEquals(new String[]{"看电影", "逛街", "睡觉"}, open().rotatePan.getNames());
    }

    @Test
    public void rejectsFewerThanTwoOrMoreThanTwelveOptions() {
        LuckyWheelActivity screen = open();
        String[] before = screen.rotatePan.getNames();
        editOptions(screen, "只有一个\n \n");
        assertEquals("至少需要2个选项", ShadowToast.getTextOfLatestToast());
        editOptions(screen, "1,2,3,4,5,6,7,8,9,10,11,12,13");
        assertEquals("最多只能有12个选项", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, screen.rotatePan.getNames());
        editOptions(screen, "1,2,3,4,5,6,7,8,9,10,11,12");
        assertEquals(12, screen.rotatePan.getNames().length);
    }

    @Test
    public void leavingWhileTheWheelSpinsShowsNoResultOnTheClosedScreen() {
        ActivityController<LuckyWheelActivity> controller = Robolectric.buildActivity(LuckyWheelActivity.class).setup();
        controller.get().go.performClick();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
