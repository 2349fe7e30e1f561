package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.galravan.tools.gif.GifEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** 压缩GIF: the picked GIF is written again without the frames that repeat the one before. */
@RunWith(RobolectricTestRunner.class)
public class GifCompressActivityTest {
    private static GifCompressActivity pick(File file) {
        GifCompressActivity screen = Robolectric.buildActivity(GifCompressActivity.class, RoutedTitlesTest.open("压缩GIF")).setup().get();
        screen.button1.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/gif", request.getType());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return screen;
    }

    @Test
    public void dropsTheRepeatedFramesAndSavesTheRest() throws Exception {
        List<Bitmap> frames = new ArrayList<>();
        for (int color : new int[] {Color.RED, Color.RED, Color.BLUE, Color.BLUE, Color.RED}) {
            Bitmap frame = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
            frame.eraseColor(color);
            frames.add(frame);
        }
        File input = new File(Environment.getExternalStorageDirectory(), "wave.gif");
        new GifEncoder().encodeBitmaps(frames, input.getPath());

        GifCompressActivity screen = pick(input);
        screen.button2.performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains("保留"));
        String shown = PickedPicture.textOnScreen(screen);
        assertTrue(shown, shown.contains("共5帧，保留3帧"));
        File folder = new File(Environment.getExternalStorageDirectory(), "示例应用/压缩GIF");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        GifHeaderParser parser = new GifHeaderParser();
        parser.setData(Files.readAllBytes(saved[0].toPath()));
        assertEquals(3, parser.parseHeader().getNumFrames());
    }

    @Test
    public void refusesAFileThatIsNoGif() throws Exception {
        File input = new File(Environment.getExternalStorageDirectory(), "notes.gif");
        Files.write(input.toPath(), "just some text".getBytes());
        GifCompressActivity screen = pick(input);
        screen.button2.performClick();
        PickedPicture.await(() -> "压缩失败：不是有效的GIF图片".equals(ShadowToast.getTextOfLatestToast()));
    }
}
