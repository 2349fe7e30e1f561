package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IptvActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** The channel button at one position, laid out. */
    private static TextView channel(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 40000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button1);
    }

    @Test
    public void playsTheStreamAChannelLeadsTo() throws Exception {
        IptvActivity screen = Robolectric.buildActivity(IptvActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        assertEquals(60, rows.getAdapter().getItemCount());
        TextView cctv1 = channel(rows, 0);
        assertEquals("CCTV-1 综合", cctv1.getText().toString());

        cctv1.performClick();
        assertTrue(SearchScreens.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://ottrrs.hl.chinamobile.com/live/3221226016/playlist.m3u8", player.getStringExtra("url"));
        assertEquals("CCTV-1 综合", player.getStringExtra("title"));
        assertTrue(player.getBooleanExtra("islive", false));
    }

    @Test
    public void aChannelWhoseServerCannotBeReachedSaysSo() throws Exception {
        IptvActivity screen = Robolectric.buildActivity(IptvActivity.class).setup().get();
        TextView cetv3 = channel(screen.findViewById(R.id.rv), 25);
        assertEquals("CETV-3", cetv3.getText().toString());
        cetv3.performClick();
        assertTrue(SearchScreens.waitUntil(() -> "播放地址为空".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
