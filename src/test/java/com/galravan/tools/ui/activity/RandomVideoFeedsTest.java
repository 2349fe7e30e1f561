package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import xyz.doikki.videoplayer.player.VideoView;

/** The random video feeds (随机美女视频*, 随机帅哥视频, 随机超燃漫剪): each asks its feed for a video and plays it. */
@RunWith(RobolectricTestRunner.class)
public class RandomVideoFeedsTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** The screen the tool list opens for title, as ToolLauncher starts it. */
    private static Intent launched(String title) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ToolLauncher.openTool(list, title);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The address the screen's player was last given. */
    private static String playing(Activity screen) {
        VideoView player = screen.findViewById(R.id.videoview);
        return ReflectionHelpers.getField(player, "mUrl");
    }

    private static <T extends Activity> T open(Class<T> screenClass, Intent intent) throws InterruptedException {
        T screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        SearchScreens.waitUntil(() -> playing(screen) != null);
        return screen;
    }

    @Test
    public void aPochaccoFeedPlaysTheFirstVideoOfItsCategoryAndNextAsksAgain() throws Exception {
        Intent intent = launched("随机美女极品钰足");
        assertEquals(PochaccoRandomsActivity.class.getName(), intent.getComponent().getClassName());
        PochaccoRandomsActivity screen = open(PochaccoRandomsActivity.class, intent);
        String first = playing(screen);
        assertEquals(true, first.matches("https://xjj\\.7xnn\\.cn/videos/jipinyuzu/\\d+\\.mp4"));

        screen.findViewById(R.id.button1).performClick();
        SearchScreens.waitUntil(() -> !first.equals(playing(screen)));
        assertEquals(true, playing(screen).matches("https://xjj\\.7xnn\\.cn/videos/jipinyuzu/\\d+\\.mp4"));
        assertEquals(false, first.equals(playing(screen)));
    }

    @Test
    public void backInFullScreenLeavesFullScreenAndKeepsThePochaccoScreen() throws Exception {
        PochaccoRandomsActivity screen = open(PochaccoRandomsActivity.class, launched("随机美女极品钰足"));
        VideoView player = screen.findViewById(R.id.videoview);
        player.startFullScreen();
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCategoryTheFeedDoesNotKnowPlaysNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PochaccoRandomsActivity.class)
                .putExtra("title", "随机美女").putExtra("url", "https://xjj.7xnn.cn/fetch_videos.php?category=none&count=10");
        PochaccoRandomsActivity screen = Robolectric.buildActivity(PochaccoRandomsActivity.class, intent).setup().get();
        // The answer closes the loading dialog; it names no video.
        assertTrue(SearchScreens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNull(playing(screen));
    }

    @Test
    public void randomsReadsTheJsonDataOrTakesTheWholeTextAsTheAddress() throws Exception {
        // 随机帅哥视频 answers JSON; the address is its "data".
        RandomsActivity json = open(RandomsActivity.class, launched("随机帅哥视频"));
        assertEquals(true, playing(json).matches("https://api\\.yujn\\.cn/videos/xgg/\\d+\\.mp4"));
        // 随机超燃漫剪 answers the address as plain text (isMatch false).
        RandomsActivity text = open(RandomsActivity.class, launched("随机超燃漫剪"));
        assertEquals(true, playing(text).matches("https://www\\.hhlqilongzhu\\.cn/videos/dongman/\\d+\\.mp4"));
        assertEquals("随机播放一个超燃漫剪", text.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void askedAgainTheMeinvFeedPlaysItsNextVideo() throws Exception {
        RandomsActivity screen = open(RandomsActivity.class, launched("随机美女视频2"));
        String first = playing(screen);
        assertEquals(true, first.matches("https://v2\\.api-m\\.com/videos/meinv/\\d+\\.mp4"));
        screen.findViewById(R.id.button1).performClick();
        SearchScreens.waitUntil(() -> !first.equals(playing(screen)));
        assertEquals(true, playing(screen).matches("https://v2\\.api-m\\.com/videos/meinv/\\d+\\.mp4"));
        assertEquals(false, first.equals(playing(screen)));
    }

    @Test
    public void randomHandsomePlaysTheVideoTheFeedNames() throws Exception {
        RandomHandsomeActivity screen = open(RandomHandsomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RandomHandsomeActivity.class));
        assertEquals(true, playing(screen).matches("https://api\\.yujn\\.cn/videos/xgg/\\d+\\.mp4"));
    }
}
