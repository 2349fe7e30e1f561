package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.ui.popup.OpenVipPopup;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Member;
import standin.StandInServer;

/** 音乐搜索器 (search from its menu) and 音乐无损下载 (a member tool that asks for a member sign-in, then searches). */
@RunWith(RobolectricTestRunner.class)
public class MusicScreensTest {
    /** Play links answered since the test began. */
    private static final AtomicInteger playLinks = new AtomicInteger();

    @Before
    public void server() throws Exception {
        StandInServer.start();
        playLinks.set(0);
        // kuwo's play link (q = the query in base64, rid=...) and song info with lyric (musicId=...).
        StandInServer.route("nmobi.kuwo.cn/mobi.s", request -> {
            String query = new String(Base64.getUrlDecoder().decode(request.param("q")), StandardCharsets.UTF_8);
            playLinks.incrementAndGet();
            return StandInServer.Response.text("format=mp3\nurl=https://downloads.example/kuwo/" + query.replaceAll(".*&rid=(\\w+).*", "$1") + ".mp3\n");
        });
        StandInServer.route("m.kuwo.cn/newh5/singles/songinfoandlrc", request -> StandInServer.Response.json(
                "{\"data\":{\"lrclist\":[{\"lineLyric\":\"歌词" + request.param("musicId") + "\",\"time\":\"1.50\"}],"
                        + "\"songinfo\":{\"songName\":\"歌" + request.param("musicId") + "\",\"artist\":\"歌手\",\"id\":\"" + request.param("musicId") + "\"}}}"));
    }

    @After
    public void unroute() {
        StandInServer.route("nmobi.kuwo.cn/mobi.s", null);
        StandInServer.route("m.kuwo.cn/newh5/singles/songinfoandlrc", null);
    }

    /** Opens the search dialog from the menu, types words and presses 搜索; the dialog. */
    private static AlertDialog search(MusicSearchActivity screen, String words) {
        shadowOf(screen).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextInputEditText) dialog.findViewById(R.id.textInputEditText)).setText(words);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void musicSearchListsTheSongsFound() throws Exception {
        MusicSearchActivity screen = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        search(screen, "晴天");
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("晴天（1）：歌手1", SearchScreens.labelledRow(rows, 0));
        assertEquals("晴天（3）：歌手3", SearchScreens.labelledRow(rows, 2));
    }

    @Test
    public void musicSearchKeepsTheDialogOpenForEmptyWords() {
        MusicSearchActivity screen = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        AlertDialog dialog = search(screen, "");
        assertEquals("输入不能为空", ShareParseScreensTest.toastText());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void losslessDownloadAsksANonMemberToSignInAndListsTheSongsForAMember() throws Exception {
        SearchScreens.openHome();
        Music2Activity screen = Robolectric.buildActivity(Music2Activity.class).setup().get();
        screen.fab.performClick();
        assertEquals(screen.getString(R.string.请输入歌曲或者歌手名称), screen.textInputLayout.getError().toString());

        screen.textInputEditText.setText("晴天");
        screen.fab.performClick();
        OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
        assertEquals(0, screen.mRecyclerView.getAdapter().getItemCount());

        Member.signIn();
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.mRecyclerView.getAdapter().getItemCount() == 3));
        assertEquals("晴天（1）：歌手1", SearchScreens.labelledRow(screen.mRecyclerView, 0));
        assertEquals("晴天（3）：歌手3", SearchScreens.labelledRow(screen.mRecyclerView, 2));
    }

    @Test
    public void musicSearchReleasesItsPlayerAndStopsTheLyricTimerWhenClosed() {
        ActivityController<MusicSearchActivity> controller = Robolectric.buildActivity(MusicSearchActivity.class).setup();
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mediaPlayer");
        Handler handler = ReflectionHelpers.getField(controller.get(), "handler");
        Runnable timer = ReflectionHelpers.getField(controller.get(), "runnable");
        handler.post(timer); // as the open lyric dialog has it
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(handler.hasCallbacks(timer));
    }

    @Test
    public void losslessDownloadReleasesItsPlayerWhenClosed() {
        SearchScreens.openHome();
        ActivityController<Music2Activity> controller = Robolectric.buildActivity(Music2Activity.class).setup();
        MediaPlayer player = ReflectionHelpers.getField(controller.get(), "mMediaPlayer");
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void musicSearchFindsASongWhoseTitleHasAnAmpersand() throws Exception {
        MusicSearchActivity screen = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        search(screen, "晴天&七里香");
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        assertEquals("晴天&七里香（1）：歌手1", SearchScreens.labelledRow(rows, 0));
    }

    @Test
    public void musicSearchClosesTheLoadingDialogWhenTheSongInfoHasNoData() throws Exception {
        MusicSearchActivity screen = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        search(screen, "晴天");
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        StandInServer.route("m.kuwo.cn/newh5/singles/songinfoandlrc", request -> StandInServer.Response.json("{}"));
        VideoWallpaperOneActivityTest.tapRow(rows, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(SearchScreens.waitUntil(() -> !loading.isShowing()));
    }

    @Test
    public void musicSearchOpensTheLyricsWhileTheSongIsStillPreparingWithoutBreakingThePlayer() throws Exception {
        MusicSearchActivity screen = Robolectric.buildActivity(MusicSearchActivity.class).setup().get();
        MediaPlayer player = ReflectionHelpers.getField(screen, "mediaPlayer");
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 1000));
        search(screen, "晴天");
        RecyclerView rows = screen.findViewById(R.id.rv);
        PickedPicture.await(() -> rows.getAdapter() != null);
        VideoWallpaperOneActivityTest.tapRow(rows, 0);
        assertTrue(SearchScreens.waitUntil(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARING));

        screen.findViewById(R.id.bottom).performClick();
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(180_000, ((SeekBar) ReflectionHelpers.getField(screen, "seekBar")).getMax());
    }

    @Test
    public void losslessDownloadClosesItsPlaybackDialogWhenClosed() {
        SearchScreens.openHome();
        ActivityController<Music2Activity> controller = Robolectric.buildActivity(Music2Activity.class).setup();
        AlertDialog dialog = ReflectionHelpers.getField(controller.get(), "mDialog");
        dialog.show(); // as a playing track has it
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void losslessDownloadDoesNotPlayATrackTappedBeforeANewSearch() throws Exception {
        SearchScreens.openHome();
        Member.signIn();
        Music2Activity screen = Robolectric.buildActivity(Music2Activity.class).setup().get();
        MediaPlayer player = ReflectionHelpers.getField(screen, "mMediaPlayer");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        screen.textInputEditText.setText("晴天");
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> screen.mRecyclerView.getAdapter().getItemCount() == 3));

        VideoWallpaperOneActivityTest.tapRow(screen.mRecyclerView, 2);
        screen.textInputEditText.setText("七里香"); // searched before 晴天（3）'s play link arrives
        screen.fab.performClick();
        assertTrue(SearchScreens.waitUntil(() -> playLinks.get() == 1 && screen.mRecyclerView.getAdapter().getItemCount() == 3));
        for (int i = 0; i < 20; i++) { // time for the play link's answer to be handled
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
        assertEquals("七里香（3）：歌手3", SearchScreens.labelledRow(screen.mRecyclerView, 2));
    }
}
