package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.galravan.tools.utils.FileUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** 图片拼接①: the pictures picked in the gallery are stacked into one long picture and saved. */
@RunWith(RobolectricTestRunner.class)
public class PictureJointActivityTest {
    @Test
    public void stacksThePickedPicturesIntoOneLongPicture() throws Exception {
        PictureJointActivity screen = Robolectric.buildActivity(PictureJointActivity.class).setup().get();
        // The gallery ignores a second tap within 0.6 s of the last; the emulated clock starts near 0.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1_000_000L);
        screen.button1.performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;

        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int colour : new int[] {Color.RED, Color.BLUE}) {
            File file = PickedPicture.write("part" + colour + ".png", PickedPicture.halves(40, 20, colour, colour));
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
            media.setRealPath(file.getPath());
            picked.add(media);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Joining starts half a second after the pick.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains("拼接成功"));
        File folder = new File(FileUtils.getStorageRoot() + "/夸父工具箱/图片拼接/");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Both 2:1 pictures, one above the other at the same width: about as tall as wide.
        Bitmap joined = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(joined.getHeight() > joined.getWidth() * 3 / 4);
    }
}
