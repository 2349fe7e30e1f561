package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColorPictureActivityTest {
    @Test
    public void previewsThePictureAtATenthOfTheChosenSize() {
        ColorPictureActivity screen = Robolectric.buildActivity(ColorPictureActivity.class).setup().get();
        screen.seekbar1.setProgress(640);
        screen.seekbar2.setProgress(480);
        ShadowLooper.idleMainLooper();
        assertEquals("640 × 480", screen.toolbar.getSubtitle().toString());
        Bitmap shown = ((BitmapDrawable) screen.img.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        assertEquals(Color.parseColor("#2196F3"), shown.getPixel(10, 10));
    }

    @Test
    public void refusesToSaveAPictureWithASideOfZero() {
        ColorPictureActivity screen = Robolectric.buildActivity(ColorPictureActivity.class).setup().get();
        screen.seekbar2.setProgress(0);
        ShadowLooper.idleMainLooper();
        shadowOf(screen).clickMenuItem(0);
        assertEquals("图片的宽和高不能为0", ShadowToast.getTextOfLatestToast());
        // The preview never shrinks below one pixel.
        assertEquals(1, ((BitmapDrawable) screen.img.getDrawable()).getBitmap().getHeight());
    }
}
