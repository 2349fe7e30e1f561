package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AvatarMakeActivityTest {
    private static final int RED_FRAME = Color.rgb(0xE5, 0x39, 0x35);

    @Test
    public void cutsTheCentredSquareIntoAFramedCircleOrSquare() throws Exception {
        AvatarMakeActivity screen = Robolectric.buildActivity(AvatarMakeActivity.class).setup().get();
        // 300 x 100 with green margins: the centred square is the middle third, red left and blue right.
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        Bitmap square = PickedPicture.halves(100, 100, Color.RED, Color.BLUE);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                photo.setPixel(100 + x, y, square.getPixel(x, y));
            }
        }
        PickedPicture.pick(screen, screen.findViewById(R.id.button1), PickedPicture.write("avatar.png", photo));
        ImageView img = screen.findViewById(R.id.img);

        Bitmap circle = PickedPicture.shown(img);
        assertEquals(AvatarMakeActivity.SIZE, circle.getWidth());
        assertEquals(Color.TRANSPARENT, circle.getPixel(2, 2));
        assertEquals(RED_FRAME, circle.getPixel(256, 4));
        assertEquals(Color.RED, circle.getPixel(100, 256));
        assertEquals(Color.BLUE, circle.getPixel(412, 256));
        assertEquals(Color.BLUE, circle.getPixel(256 + 20, 256));

        ((RadioButton) screen.findViewById(R.id.color_gold)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.shape_square)).setChecked(true);
        Bitmap framed = PickedPicture.shown(img);
        assertEquals(Color.rgb(0xF5, 0xB7, 0x00), framed.getPixel(2, 2));
        assertEquals(Color.RED, framed.getPixel(20, 20));
    }

    @Test
    public void savingBeforeAPictureIsPickedAsksForOne() {
        AvatarMakeActivity screen = Robolectric.buildActivity(AvatarMakeActivity.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }
}
