package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.galravan.tools.utils.VideoLiveWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.StandInServer;

/** 桌面视频壁纸 and the video wallpaper preview: a video becomes the live wallpaper VideoLiveWallpaper plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static SharedPreferences wallpaperSettings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("video", Context.MODE_MULTI_PROCESS);
    }

    private static void assertOpensTheWallpaperPicker(Activity screen) {
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(screen, VideoLiveWallpaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void thePickedVideoIsCopiedAndSetAsTheLiveWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ToolLauncher.openTool(list, "桌面视频壁纸");
        VideoWallpaperActivity screen = Robolectric.buildActivity(VideoWallpaperActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.button2).performClick();
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());

        File video = new File(app.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write("ftypmp42 my clip".getBytes());
        }
        screen.findViewById(R.id.button1).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("video/*", ((Intent) request.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> state.getText().toString().startsWith("当前视频："));
        File copy = new File(wallpaperSettings().getString("path", ""));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(copy.toPath()));

        ((SwitchCompat) screen.findViewById(R.id.voice)).setChecked(true);
        assertTrue(wallpaperSettings().getBoolean("voice", false));
        Intent unmute = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(VideoLiveWallpaper.ACTION_VOLUME_CHANGE, unmute.getAction());
        assertEquals(VideoLiveWallpaper.VOLUME_UNMUTE, unmute.getIntExtra(VideoLiveWallpaper.EXTRA_ACTION, 0));

        screen.findViewById(R.id.button2).performClick();
        assertOpensTheWallpaperPicker(screen);
    }

    @Test
    public void aVideoThatCannotBeImportedLeavesTheCurrentWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VideoWallpaperActivity screen = Robolectric.buildActivity(VideoWallpaperActivity.class).setup().get();
        TextView state = screen.findViewById(R.id.state);
        File video = new File(app.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "ftypmp42 my clip".getBytes());
        File empty = new File(app.getCacheDir(), "empty.mp4");
        Files.write(empty.toPath(), new byte[0]);
        for (File picked : new File[] {video, empty}) {
            screen.findViewById(R.id.button1).performClick();
            Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
            state.setText("");
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            PickedPicture.await(() -> state.getText().toString().startsWith(picked == video ? "当前视频：" : "视频导入失败"));
        }
        File copy = new File(wallpaperSettings().getString("path", ""));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void thePreviewDownloadsTheChosenWallpaperVideoAndSetsIt() throws Exception {
        String address = "https://api.yujn.cn/videos/wallpaper/7.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWallpaperPlayerActivity.class)
                .putExtra("url", address).putExtra("title", "海边");
        VideoWallpaperPlayerActivity screen = Robolectric.buildActivity(VideoWallpaperPlayerActivity.class, intent).setup().get();
        screen.findViewById(R.id.button1).performClick();
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> state.getText().toString().startsWith("已下载"));
        File copy = new File(wallpaperSettings().getString("path", ""));
        assertEquals("ftypmp42 stand-in video api.yujn.cn/videos/wallpaper/7.mp4", new String(Files.readAllBytes(copy.toPath())));
        assertOpensTheWallpaperPicker(screen);
    }

    @Test
    public void thePreviewClosesWithoutAVideoAndSaysSoWhenTheDownloadFails() throws Exception {
        VideoWallpaperPlayerActivity none = Robolectric.buildActivity(VideoWallpaperPlayerActivity.class).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("视频地址为空", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWallpaperPlayerActivity.class)
                .putExtra("url", "https://api.yujn.cn/videos/none");
        VideoWallpaperPlayerActivity screen = Robolectric.buildActivity(VideoWallpaperPlayerActivity.class, intent).setup().get();
        screen.findViewById(R.id.button1).performClick();
        TextView state = screen.findViewById(R.id.state);
        PickedPicture.await(() -> state.getText().toString().equals("视频下载失败"));
        assertEquals("", wallpaperSettings().getString("path", ""));
    }

    @Test
    public void theSoundSwitchLeavesAWallpaperThatHasNoSurfaceAlone() {
        Robolectric.setupService(VideoLiveWallpaper.class).onCreateEngine().onCreate(null);
        VideoLiveWallpaper.sendMuteBroadcast(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
    }
}
