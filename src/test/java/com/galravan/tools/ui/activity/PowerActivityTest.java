package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.app.App;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** A member tool: it opens from home only, and a power query asks a non-member to sign in as a member first. */
@RunWith(RobolectricTestRunner.class)
public class PowerActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheHeroesAndAsksForAMemberSignInBeforeAPowerQuery() throws Exception {
        SearchScreens.openHome();
        PowerActivity screen = Robolectric.buildActivity(PowerActivity.class).setup().get();
        RecyclerView heroes = screen.findViewById(R.id.rv);
        assertTrue(SearchScreens.waitUntil(() -> heroes.getAdapter() != null));
        assertEquals(6, heroes.getAdapter().getItemCount());
        heroes.measure(0, 0);
        heroes.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder first = heroes.findViewHolderForAdapterPosition(0);
        assertEquals("廉颇", ((TextView) first.itemView.findViewById(R.id.text)).getText().toString());

        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog platforms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, platforms.getListView().getAdapter().getCount());
        platforms.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
    }

    @Test
    public void opensOnlyFromHomeAndOtherwiseOffersMembership() {
        App.setHomeActivity(null);
        PowerActivity refused = Robolectric.buildActivity(PowerActivity.class).setup().get();
        assertTrue(refused.isFinishing());
        assertEquals(TipsBuyVipActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
    }
}
