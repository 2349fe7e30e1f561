package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureHideActivityTest {
    /** The grey level p shows at over a background of grey level back. */
    private static int over(int p, int back) {
        float a = Color.alpha(p) / 255f;
        return Math.round(Color.red(p) * a + back * (1 - a));
    }

    @Test
    public void showsTheOuterPictureOnWhiteAndTheHiddenOneOnBlack() throws Exception {
        PictureHideActivity screen = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        Bitmap outer = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        outer.eraseColor(Color.rgb(200, 200, 200));
        PickedPicture.pick(screen, screen.findViewById(R.id.button1), PickedPicture.write("outer.png", outer));
        // The hidden picture, half the size: scaled up to the outer one's size.
        PickedPicture.pick(screen, screen.findViewById(R.id.button2),
                PickedPicture.write("inner.png", PickedPicture.halves(20, 10, Color.BLACK, Color.WHITE)));
        screen.findViewById(R.id.button3).performClick();
        Bitmap made = PickedPicture.awaitNew(screen.findViewById(R.id.result_white), null);

        assertEquals(40, made.getWidth());
        assertEquals(20, made.getHeight());
        assertEquals(made, PickedPicture.shown((ImageView) screen.findViewById(R.id.result_black)));
        // Over white the outer grey 200 shows as 128 + 200 / 2; over black the hidden half-greys 0 and 127.
        for (int x : new int[] {5, 35}) {
            assertTrue(Math.abs(over(made.getPixel(x, 10), 255) - 228) <= 1);
        }
        assertTrue(Math.abs(over(made.getPixel(5, 10), 0)) <= 1);
        assertTrue(Math.abs(over(made.getPixel(35, 10), 0) - 127) <= 1);
    }

    @Test
    public void makingNeedsBothPicturesAndSavingNeedsTheResult() throws Exception {
        PictureHideActivity screen = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        PickedPicture.pick(screen, screen.findViewById(R.id.button1),
                PickedPicture.write("outer-only.png", PickedPicture.halves(20, 10, Color.RED, Color.BLUE)));
        screen.findViewById(R.id.button3).performClick();
        assertEquals("请先选择表图和里图", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button4).performClick();
        assertEquals("请先生成隐藏图", ShadowToast.getTextOfLatestToast());
    }
}
