package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** AI照片修复: needs a picture, then a signed-in member; a member gets the picture with its flaw painted over. */
@RunWith(RobolectricTestRunner.class)
public class PictureRepairActivityTest {
    @Test
    public void repairingNeedsAPictureThenAMemberWhoGetsTheFlawPaintedOver() throws Exception {
        PictureRepairActivity screen = Robolectric.buildActivity(PictureRepairActivity.class).setup().get();
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));

        // A grey picture with a red flaw at (1, 1), the one-pixel region the tool asks to repair.
        Bitmap old = PickedPicture.halves(6, 4, Color.LTGRAY, Color.LTGRAY);
        old.setPixel(1, 1, Color.RED);
        File picture = PickedPicture.write("old.png", old);
        PickedPicture.pick(screen, screen.button1, picture);
        assertEquals(View.VISIBLE, screen.card.getVisibility());
        assertEquals(picture.getPath(), screen.lj.getText().toString());

        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        PictureClarityActivityTest.closeVipPopup();
        assertNull(screen.imageview1.getDrawable());

        Member.signIn();
        screen.button2.performClick();
        Bitmap repaired = PickedPicture.awaitNew(screen.imageview1, null);
        assertEquals(View.VISIBLE, screen.card1.getVisibility());
        assertEquals(Color.LTGRAY, repaired.getPixel(1, 1));
        assertEquals(Color.LTGRAY, repaired.getPixel(5, 3));
    }
}
