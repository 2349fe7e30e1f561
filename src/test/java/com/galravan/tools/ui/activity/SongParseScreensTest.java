package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** 网易云音乐解析 and 全名K歌音乐解析: a song id or share link in, the song's link out. */
@RunWith(RobolectricTestRunner.class)
public class SongParseScreensTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static <T extends Activity> T parse(Class<T> screenClass, String input) {
        return ShareParseScreensTest.parse(screenClass, input);
    }

    private static String shown(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void neteaseShowsTheSongLinkAndOffersItsFileName() throws Exception {
        NeteaseSongActivity screen = parse(NeteaseSongActivity.class, "1901371647");
        PickedPicture.await(() -> screen.findViewById(R.id.card).getVisibility() == View.VISIBLE && !shown(screen).isEmpty());
        assertEquals("https://music.163.com/song/media/outer/url?id=1901371647.mp3", shown(screen));

        screen.findViewById(R.id.down).performClick();
        TextView name = ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText);
        assertEquals("歌曲1901371647-歌手1901371647.mp3", name.getText().toString());
    }

    @Test
    public void neteaseReportsAnUnknownIdAndRefusesToSaveWithoutALookup() throws Exception {
        NeteaseSongActivity screen = parse(NeteaseSongActivity.class, "abc");
        PickedPicture.await(() -> "解析失败,请更换音乐ID 或 该功能已失效".equals(ShareParseScreensTest.toastText()));
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());
        screen.findViewById(R.id.down).performClick();
        assertEquals("map为空 请先解析后再进行保存操作", ShareParseScreensTest.toastText());

        NeteaseSongActivity empty = parse(NeteaseSongActivity.class, "");
        assertEquals(empty.getString(R.string.请输入网易云歌曲ID),
                ((TextInputLayout) empty.findViewById(R.id.textInputLayout)).getError().toString());
    }

    @Test
    public void kSongShowsThePlayLinkOfTheSharedSong() throws Exception {
        KSongActivity screen = parse(KSongActivity.class, "https://kg.qq.com/node/play?s=Ab3_9xZ&shareuid=1");
        PickedPicture.await(() -> !shown(screen).isEmpty());
        assertEquals("https://node.kg.qq.com/play/Ab3_9xZ.m4a", shown(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void kSongReportsALinkWithoutASongAndRefusesAnEmptyOne() throws Exception {
        KSongActivity screen = parse(KSongActivity.class, "https://kg.qq.com/node/personal?uid=1");
        PickedPicture.await(() -> "解析失败，请检查分享链接".equals(ShareParseScreensTest.toastText()));
        assertEquals(View.GONE, screen.findViewById(R.id.card).getVisibility());

        KSongActivity empty = parse(KSongActivity.class, "");
        assertEquals(empty.getString(R.string.请输入分享链接),
                ((TextInputLayout) empty.findViewById(R.id.textInputLayout)).getError().toString());
    }
}
