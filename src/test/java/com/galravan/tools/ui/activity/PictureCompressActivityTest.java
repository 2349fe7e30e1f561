package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PictureCompressActivityTest {
    @Test
    public void showsTheSizesBeforeAndAfterCompressing() throws Exception {
        PictureCompressActivity screen = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        File file = PickedPicture.write("compress.png", PickedPicture.halves(40, 30, Color.RED, Color.BLUE));
        PickedPicture.pick(screen, screen.button1, file);

        assertEquals(String.format(Locale.US, "原图：%.2fKB  40×30", file.length() / 1024f), screen.txt1.getText().toString());
        Bitmap preview = PickedPicture.awaitNew(screen.tp2, null);
        assertEquals(40, preview.getWidth());
        String after = screen.txt2.getText().toString();
        assertTrue(after, after.matches("压缩后：\\d+(B|\\.\\d\\dKB)  质量50"));
    }

    @Test
    public void writesSizesInBytesKilobytesOrMegabytes() {
        assertEquals("1023B", PictureCompressActivity.formatSize(1023));
        assertEquals("1.00KB", PictureCompressActivity.formatSize(1024));
        assertEquals("1.50MB", PictureCompressActivity.formatSize(1024 * 1024 * 3 / 2));
    }
}
