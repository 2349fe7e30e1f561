package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A member tool: it opens from home only, and playing a camera asks a non-member to sign in first. */
@RunWith(RobolectricTestRunner.class)
public class LiveChinaActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void leaveHome() {
        App.setHomeActivity(null);
    }

    @Test
    public void listsTheCamerasAndAsksForASignInBeforePlayingOne() throws Exception {
        SearchScreens.openHome();
        LiveChinaActivity screen = Robolectric.buildActivity(LiveChinaActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> rows.getAdapter() != null));
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        TextView camera = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button1);
        assertEquals("西湖断桥", camera.getText().toString());

        camera.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutHomeItAsksToBuyVipAndCloses() {
        LiveChinaActivity refused = Robolectric.buildActivity(LiveChinaActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(TipsBuyVipActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }
}
