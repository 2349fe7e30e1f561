package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureSketchActivityTest {
    @Test
    public void turnsFlatAreasWhiteAndDrawsTheEdgesInGrey() throws Exception {
        PictureSketchActivity screen = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        int grey = Color.rgb(128, 128, 128);
        PickedPicture.pick(screen, screen.button1,
                PickedPicture.write("sketch.png", PickedPicture.halves(60, 20, grey, Color.WHITE)));
        Bitmap shown = PickedPicture.awaitNew(screen.img, PickedPicture.shown(screen.img));

        assertEquals(Color.WHITE, shown.getPixel(0, 10));
        assertEquals(Color.WHITE, shown.getPixel(59, 10));
        int edge = shown.getPixel(29, 10);
        assertTrue(Integer.toHexString(edge), Color.red(edge) < 255);
        assertEquals(Color.red(edge), Color.green(edge));
        assertEquals(Color.red(edge), Color.blue(edge));
    }
}
