package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PictureColoringActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void colouringAPickedPictureNeedsAVipSignIn() throws Exception {
        PictureColoringActivity screen = Robolectric.buildActivity(PictureColoringActivity.class).setup().get();
        PickedPicture.pick(screen, screen.button1,
                PickedPicture.write("old-photo.png", PickedPicture.halves(6, 4, Color.BLACK, Color.WHITE)));
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertEquals(View.GONE, screen.card1.getVisibility());
    }

    @Test
    public void theServiceTheScreenSendsToTintsEachGreyLevel() throws Exception {
        Object coloured = PictureClarityActivityTest.process("黑白图像上色",
                PickedPicture.write("grey.png", PickedPicture.halves(6, 4, Color.rgb(100, 100, 100), Color.WHITE)).getPath());
        assertTrue(String.valueOf(coloured), coloured instanceof Bitmap);
        Bitmap bitmap = (Bitmap) coloured;
        assertEquals(6, bitmap.getWidth());
        assertEquals(Color.rgb(100, 80, 60), bitmap.getPixel(1, 1));
        assertEquals(Color.rgb(255, 204, 153), bitmap.getPixel(5, 3));
    }
}
