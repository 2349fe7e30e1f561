package com.galravan.tools.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.activity.SearchScreens;
import com.galravan.tools.video.entity.DetailEntity;
import com.galravan.tools.video.entity.VideoEpsodeEntity;
import com.galravan.tools.video.popup.ParsingPopup;
import com.galravan.tools.video.popup.VideoEpisodePopup;
import com.galravan.tools.video.popup.VideoInfoPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.Map;

/** 影视搜索's player: synopsis, episodes and the parsing of a play page each in their popup. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** The popup of type on a dialog that is showing, else null. */
    private static <V extends View> V shown(Class<V> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            V found = dialog.isShowing() ? SearchScreens.find(dialog.getWindow().getDecorView(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsSynopsisEpisodesAndParsingInTheirPopups() {
        DetailEntity detail = new DetailEntity();
        detail.setInfo("一只猫的冒险。");
        detail.setPlayerData(Arrays.asList(new VideoEpsodeEntity("第1集", "https://videos.example/play/1.html"),
                new VideoEpsodeEntity("第2集", "https://videos.example/play/2.html")));
        PlayerActivity.start(RuntimeEnvironment.getApplication(), "猫", null, detail);
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(shown(ParsingPopup.class));

        screen.findViewById(R.id.tv_info).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("一只猫的冒险。", ((TextView) shown(VideoInfoPopup.class).findViewById(R.id.info)).getText().toString());
        shown(VideoInfoPopup.class).dismiss();

        screen.findViewById(R.id.bt_episode).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = shown(VideoEpisodePopup.class).findViewById(R.id.recycler_episode_grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 800);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getLayoutManager().findViewByPosition(1).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shown(VideoEpisodePopup.class));
        TextView state = screen.findViewById(R.id.tv_state);
        assertEquals("正在解析：第2集…", state.getText().toString());

        // The play page asks for its stream: it plays and the parsing popup goes.
        String stream = "https://videos.example/hls/2.m3u8";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        WebView sniffer = screen.findViewById(R.id.web_sniff);
        shadowOf(sniffer).getWebViewClient().shouldInterceptRequest(sniffer, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(stream);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("正在播放：第2集", state.getText().toString());
        assertNull(shown(ParsingPopup.class));
    }
}
