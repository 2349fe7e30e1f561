package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 定时器: the entry screen opens the timer, a member tool, only after a member sign-in. */
@RunWith(RobolectricTestRunner.class)
public class TimerStartActivityTest {

    @Test
    public void theToolOpensItAndBothButtonsAskForASignInInsteadOfStartingTheTimer() {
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
    }
}
