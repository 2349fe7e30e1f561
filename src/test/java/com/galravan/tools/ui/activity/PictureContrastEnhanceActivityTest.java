package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** 图像对比度增强: needs a picture, then a signed-in member; nobody is, so nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class PictureContrastEnhanceActivityTest {
    @Test
    public void enhancingNeedsAPictureThenASignIn() throws Exception {
        PictureContrastEnhanceActivity screen = Robolectric.buildActivity(PictureContrastEnhanceActivity.class).setup().get();
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));

        File picture = PickedPicture.write("flat.png", PickedPicture.halves(6, 4, Color.GRAY, Color.DKGRAY));
        PickedPicture.pick(screen, screen.button1, picture);
        assertEquals(View.VISIBLE, screen.card.getVisibility());
        assertEquals(picture.getPath(), screen.lj.getText().toString());

        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertEquals(View.GONE, screen.card1.getVisibility());
    }
}
