package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PicturePixelActivityTest {
    @Test
    public void fillsEachCellWithTheAverageColourOfItsPixels() throws Exception {
        PicturePixelActivity screen = Robolectric.buildActivity(PicturePixelActivity.class).setup().get();
        // Cells are 20 px: the first holds 15 red and 5 blue columns, the last (cut short) only blue.
        PickedPicture.pick(screen, screen.button1,
                PickedPicture.write("pixel.png", PickedPicture.halves(30, 25, Color.RED, Color.BLUE)));
        Bitmap shown = PickedPicture.awaitNew(screen.img, PickedPicture.shown(screen.img));

        int mixed = Color.rgb(255 * 15 / 20, 0, 255 * 5 / 20);
        assertEquals(mixed, shown.getPixel(0, 0));
        assertEquals(mixed, shown.getPixel(19, 19));
        assertEquals(mixed, shown.getPixel(10, 24));
        assertEquals(Color.BLUE, shown.getPixel(20, 0));
        assertEquals(Color.BLUE, shown.getPixel(29, 24));
    }
}
