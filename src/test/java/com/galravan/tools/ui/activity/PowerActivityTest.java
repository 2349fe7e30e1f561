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
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Member;
import standin.StandInServer;

/** A member tool: a power query asks a non-member to sign in as a member first, and shows a member the lowest powers. */
@RunWith(RobolectricTestRunner.class)
public class PowerActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheHeroesAsksANonMemberToSignInAndShowsAMemberTheLowestPowers() throws Exception {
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

        Member.signIn();
        first.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog memberPlatforms = (AlertDialog) ShadowDialog.getLatestDialog();
        memberPlatforms.getListView().performItemClick(null, 1, 1);
        assertTrue(ShadowToast.getTextOfLatestToast(), SearchScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != memberPlatforms
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) instanceof TextView
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).length() > 0));
        TextView powers = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("区服：安卓微信\n省标：西藏　最低战力 6450\n市标：阿里　最低战力 4300\n区标：日土县　最低战力 2150\n更新时间："
                + java.time.LocalDate.now(), powers.getText().toString());
    }

}
