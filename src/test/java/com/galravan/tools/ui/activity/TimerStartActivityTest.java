package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Member;

/** 定时器: the entry screen opens the timer, a member tool, only after a member sign-in, with the length a member picks. */
@RunWith(RobolectricTestRunner.class)
public class TimerStartActivityTest {

    @Test
    public void theToolOpensItBothButtonsAskANonMemberToSignInAndAMembersPickedLengthIsTimed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolLauncher.openTool(app, "定时器");
        Intent opened = shadowOf(app).getNextStartedActivity();
        TimerStartActivity screen = Robolectric.buildActivity(TimerStartActivity.class, opened).setup().get();
        for (int button : new int[] {R.id.button1, R.id.button2}) {
            screen.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            OpenVipPopup signIn = SearchScreens.loginPopup();
            assertNotNull(signIn);
            signIn.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(screen).getNextStartedActivity());
        }

        // A member picks 5 minutes; the timer opens with that length.
        Member.signIn();
        screen.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(4);
        find(picker, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent timer = shadowOf(screen).getNextStartedActivity();
        assertEquals(TimerActivity.class.getName(), timer.getComponent().getClassName());
        TimerActivity timing = Robolectric.buildActivity(TimerActivity.class, timer).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05:00", ((TextView) timing.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("定时 5 分钟", ((TextView) timing.findViewById(R.id.tv_state)).getText().toString());
    }

    /** The first view under root that is of type (a Class) or shows the text (a String). */
    private static View find(View root, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && what.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
