package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.Member;
import standin.StandInServer;
import xyz.doikki.videoplayer.player.VideoView;

/** A member tool: playing a camera asks a non-member to sign in first, and plays it for a member. */
@RunWith(RobolectricTestRunner.class)
public class LiveChinaActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheCamerasAsksANonMemberToSignInAndPlaysOneForAMember() throws Exception {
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

        Member.signIn();
        camera.performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://config.example/tv/live/2.m3u8", play.getStringExtra("url"));
        // The phone's media player knows the stream: live, ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play.getStringExtra("url")), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((VideoView) player.findViewById(R.id.videoview)).isPlaying());
        assertEquals("西湖断桥", ((Toolbar) player.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("直播", ((Toolbar) player.findViewById(R.id.toolbar)).getSubtitle().toString());
    }
}
