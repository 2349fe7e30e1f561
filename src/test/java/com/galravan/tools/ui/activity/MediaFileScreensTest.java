package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.galravan.tools.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** M3u8合成Mp4, 视频提取音频, 视频转GIF and 视频体积压缩: tools that work on a video file the user picks. */
@RunWith(RobolectricTestRunner.class)
public class MediaFileScreensTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    private static File dir() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        dir.mkdirs();
        return dir;
    }

    private static File write(String name, byte[] bytes) throws Exception {
        File file = new File(dir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Presses the pick button and answers the chooser with file. */
    private static void pick(Activity screen, View button, File file) {
        button.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** An MP4 with one AAC sound track of frames ADTS frames (each a 7-byte header and 9 payload bytes). */
    private static File aacMp4(String name, int frames) throws Exception {
        ByteArrayOutputStream adts = new ByteArrayOutputStream();
        int length = 16;
        for (int i = 0; i < frames; i++) {
            // MPEG-4 AAC LC, 44.1 kHz, 2 channels, no CRC.
            adts.write(new byte[] {(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) (0x80 | (length >> 11)),
                    (byte) ((length >> 3) & 0xFF), (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC});
            adts.write(new byte[] {(byte) i, 1, 2, 3, 4, 5, 6, 7, 8});
        }
        File raw = write(name + ".aac", adts.toByteArray());
        Movie movie = new Movie();
        movie.addTrack(new AACTrackImpl(new FileDataSourceImpl(raw)));
        File mp4 = new File(dir(), name);
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            container.writeContainer(out.getChannel());
        }
        return mp4;
    }

    /** The saved path the success banner names. */
    private static String savedPath(Activity screen) {
        Matcher m = Pattern.compile("(/\\S+\\.(?:m4a|gif))").matcher(PickedPicture.textOnScreen(screen));
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void m3u8MergesTheSegmentsOfThePickedPlaylist() throws Exception {
        write("a.ts", "first segment|".getBytes(StandardCharsets.UTF_8));
        write("b.ts", "second segment".getBytes(StandardCharsets.UTF_8));
        File playlist = write("show.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\na.ts\n#EXTINF:10,\nb.ts\n#EXT-X-ENDLIST\n"
                .getBytes(StandardCharsets.UTF_8));
        M3u8ToMp4Activity screen = Robolectric.buildActivity(M3u8ToMp4Activity.class).setup().get();
        pick(screen, screen.button1, playlist);
        assertEquals(playlist.getAbsolutePath(), screen.mPathView.getText().toString());

        screen.button2.performClick();
        PickedPicture.await(() -> "合并完成".equals(ShareParseScreensTest.toastText()));
        File merged = new File(dir(), "show_merged.mp4");
        assertEquals(merged.getAbsolutePath(), screen.mMergePathView.getText().toString());
        assertEquals("first segment|second segment", new String(Files.readAllBytes(merged.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void m3u8AsksForAPlaylistAndReportsOneWithoutSegments() throws Exception {
        M3u8ToMp4Activity screen = Robolectric.buildActivity(M3u8ToMp4Activity.class).setup().get();
        screen.button2.performClick();
        assertEquals("请选择M3u8", ShareParseScreensTest.toastText());

        pick(screen, screen.button1, write("empty.m3u8", "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8)));
        screen.button2.performClick();
        PickedPicture.await(() -> String.valueOf(ShareParseScreensTest.toastText()).startsWith("合并失败"));
        assertTrue(screen.mMergePathView.getText().toString().startsWith("合并失败，失败原因："));
    }

    @Test
    public void extractAudioSavesTheSoundTrackOfThePickedVideo() throws Exception {
        File video = aacMp4("clip.mp4", 20);
        ExtractAudioActivity screen = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        pick(screen, screen.button1, video);
        assertEquals(View.VISIBLE, screen.card.getVisibility());

        screen.button2.performClick();
        PickedPicture.await(() -> savedPath(screen) != null);
        File audio = new File(savedPath(screen));
        assertTrue(audio.getName().endsWith(".m4a"));
        FileDataSourceImpl source = new FileDataSourceImpl(audio);
        try {
            Movie saved = MovieCreator.build(source);
            assertEquals(1, saved.getTracks().size());
            Track track = saved.getTracks().get(0);
            assertEquals("soun", track.getHandler());
            assertEquals(20, track.getSamples().size());
        } finally {
            source.close();
        }
    }

    /** An earlier extraction saved under the same time stamp is kept; the new one gets a name of its own. */
    @Test
    public void extractAudioKeepsAnEarlierFileOfTheSameSecond() throws Exception {
        File video = aacMp4("clip.mp4", 20);
        File out = new File(FileUtils.getStorageRoot() + "/示例应用/视频提取音频/");
        out.mkdirs();
        long now = System.currentTimeMillis();
        for (int s = 0; s < 30; s++) {
            Files.write(new File(out, "Audio-" + new SimpleDateFormat("HH-mm-ss").format(new Date(now + s * 1000L)) + ".m4a").toPath(),
                    "earlier".getBytes(StandardCharsets.UTF_8));
        }
        ExtractAudioActivity screen = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        pick(screen, screen.button1, video);
        screen.button2.performClick();
        PickedPicture.await(() -> savedPath(screen) != null);
        for (int s = 0; s < 30; s++) {
            File earlier = new File(out, "Audio-" + new SimpleDateFormat("HH-mm-ss").format(new Date(now + s * 1000L)) + ".m4a");
            assertEquals("earlier", new String(Files.readAllBytes(earlier.toPath()), StandardCharsets.UTF_8));
        }
        assertTrue(new File(savedPath(screen)).length() > "earlier".length());
    }

    @Test
    public void extractAudioAsksForAVideoAndRefusesAFileThatIsNoMp4() throws Exception {
        ExtractAudioActivity screen = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        screen.button2.performClick();
        assertTrue(PickedPicture.textOnScreen(screen).contains("请先选择视频"));

        pick(screen, screen.button1, write("notes.mp4", "just some text, no boxes".getBytes(StandardCharsets.UTF_8)));
        screen.button2.performClick();
        PickedPicture.await(() -> "提取失败：不是有效的MP4视频（没有MP4文件头）".equals(ShareParseScreensTest.toastText()));
    }

    /**
     * Robolectric has no video decoder: the frames the platform's MediaMetadataRetriever would decode
     * from the picked file are registered with Robolectric's retriever for that file.
     */
    @Test
    public void video2GifWritesOneFramePerStepOfTheChosenRate() throws Exception {
        File video = write("walk.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        for (int i = 0; i < 5; i++) {
            Bitmap frame = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
            frame.eraseColor(i % 2 == 0 ? Color.RED : Color.BLUE);
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), i * 200_000L, frame);
        }
        Video2GifActivity screen = Robolectric.buildActivity(Video2GifActivity.class).setup().get();
        pick(screen, screen.card, video);
        assertEquals("已选择视频：" + video.getAbsolutePath(), ShareParseScreensTest.toastText());
        screen.textView.setText(Video2GifActivity.FRAME_RATES[0], false);

        screen.button1.performClick();
        PickedPicture.await(() -> savedPath(screen) != null);
        byte[] gif = Files.readAllBytes(new File(savedPath(screen)).toPath());
        assertArrayEquals("GIF89a".getBytes(StandardCharsets.US_ASCII), java.util.Arrays.copyOf(gif, 6));
        assertEquals(20, (gif[6] & 0xff) | (gif[7] & 0xff) << 8);
        assertEquals(10, (gif[8] & 0xff) | (gif[9] & 0xff) << 8);
        // 5 frames a second over one second: 5 images (each starts with the 0x2C image separator after a 0xF9 control block).
        int images = 0;
        for (int i = 0; i + 8 < gif.length; i++) {
            if ((gif[i] & 0xff) == 0x21 && (gif[i + 1] & 0xff) == 0xF9 && (gif[i + 8] & 0xff) == 0x2C) {
                images++;
            }
        }
        assertEquals(5, images);
    }

    @Test
    public void video2GifAsksForAVideoAndReportsOneWithoutFrames() throws Exception {
        Video2GifActivity screen = Robolectric.buildActivity(Video2GifActivity.class).setup().get();
        screen.button1.performClick();
        assertTrue(PickedPicture.textOnScreen(screen).contains("请先选择视频"));

        pick(screen, screen.card, write("blank.mp4", new byte[] {1, 2, 3}));
        screen.button1.performClick();
        PickedPicture.await(() -> "转换失败：没有读到视频画面".equals(ShareParseScreensTest.toastText()));
    }

    @Test
    public void videoCompressAsksForAVideoAndThenForTheMemberLogin() throws Exception {
        VideoCompressActivity screen = Robolectric.buildActivity(VideoCompressActivity.class).setup().get();
        screen.button2.performClick();
        assertEquals("请先选择视频", ShareParseScreensTest.toastText());

        File video = write("big.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        pick(screen, screen.button1, video);
        assertEquals(video.getAbsolutePath(), screen.lj.getText().toString());
        screen.button2.performClick();
        com.galravan.tools.ui.popup.OpenVipPopup signIn = SearchScreens.loginPopup();
        assertNotNull(signIn);
        signIn.dismiss();
    }
}
