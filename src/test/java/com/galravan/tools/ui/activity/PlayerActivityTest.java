package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void playsTheAddressItIsGivenAndCopiesIt() {
        // The phone's media player knows the stream: a minute long, ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://downloads.example/live/cctv1.m3u8"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent().putExtra("url", "https://downloads.example/live/cctv1.m3u8")
                .putExtra("title", "CCTV-1").putExtra("islive", true);
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(((VideoView) screen.findViewById(R.id.videoview)).isPlaying());
        MaterialToolbar toolbar = screen.findViewById(R.id.toolbar);
        assertEquals("CCTV-1", toolbar.getTitle().toString());
        assertEquals("直播", toolbar.getSubtitle().toString());
        assertEquals("https://downloads.example/live/cctv1.m3u8", ((TextView) screen.findViewById(R.id.url)).getText().toString());

        screen.findViewById(R.id.button2).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://downloads.example/live/cctv1.m3u8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制播放地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnAddressItSaysSoAndCloses() {
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("url", "null")).setup().get();
        assertEquals("播放地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
