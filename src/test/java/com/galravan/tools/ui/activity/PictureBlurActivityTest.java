package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureBlurActivityTest {
    private static PictureBlurActivity open() {
        return Robolectric.buildActivity(PictureBlurActivity.class).setup().get();
    }

    @Test
    public void blursThePickedPictureAndSavesIt() throws Exception {
        PictureBlurActivity screen = open();
        PickedPicture.pick(screen, screen.button1,
                PickedPicture.write("blur.png", PickedPicture.halves(120, 20, Color.RED, Color.BLUE)));
        Bitmap before = PickedPicture.shown(screen.img);
        Bitmap blurred = PickedPicture.awaitNew(screen.img, before);

        // Three passes of radius 10 spread each colour 30 px across the seam at x = 60.
        assertEquals(120, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        assertEquals(Color.RED, blurred.getPixel(29, 10));
        assertEquals(Color.BLUE, blurred.getPixel(90, 10));
        assertTrue(Color.red(blurred.getPixel(30, 10)) < 255);
        int seam = blurred.getPixel(59, 10);
        assertTrue(Integer.toHexString(seam), Color.red(seam) > 60 && Color.blue(seam) > 60);

        screen.button2.performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.已保存到)));
        String text = PickedPicture.textOnScreen(screen);
        String path = text.substring(text.indexOf(screen.getString(R.string.已保存到)) + screen.getString(R.string.已保存到).length()).trim();
        assertTrue(path, path.contains("/示例应用/毛玻璃图片/Image-") && new File(path).length() > 0);
    }

    @Test
    public void theBlurKeepsFlatAndTransparentAreasAsTheyAre() {
        Bitmap flat = Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888);
        flat.eraseColor(0x80336699);
        Bitmap out = PictureBlurActivity.blur(flat, 5);
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 12; x++) {
                assertEquals(0x80336699, out.getPixel(x, y));
            }
        }
    }

    @Test
    public void refusesAnUnreadablePictureAndSavingWithoutOne() throws Exception {
        PictureBlurActivity screen = open();
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));

        // Only file and content addresses can be read.
        PickedPicture.pick(screen, screen.button1, Uri.parse("https://example.com/picture.png"));
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
    }
}
