package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.Member;

/** 图像对比度增强: needs a picture, then a signed-in member; a member gets the picture with its contrast stretched. */
@RunWith(RobolectricTestRunner.class)
public class PictureContrastEnhanceActivityTest {
    @Test
    public void enhancingNeedsAPictureThenAMemberWhoGetsTheContrastStretched() throws Exception {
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

        Member.signIn();
        screen.button2.performClick();
        Bitmap enhanced = PickedPicture.awaitNew(screen.imageview1, null);
        assertEquals(View.VISIBLE, screen.card1.getVisibility());
        // grey and dark grey stretched to the full range
        assertEquals(Color.WHITE, enhanced.getPixel(0, 0));
        assertEquals(Color.BLACK, enhanced.getPixel(5, 3));
    }
}
