package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PictureWaterActivityTest {
    @Test
    public void showsThePickedPictureAndRedrawsItWhenTheTextChanges() throws Exception {
        PictureWaterActivity screen = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        PickedPicture.pick(screen, screen.xztp,
                PickedPicture.write("water.png", PickedPicture.halves(50, 40, Color.RED, Color.BLUE)));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.img.getVisibility());
        Bitmap plain = PickedPicture.shown(screen.img);
        // Without text the picture is shown as it is.
        assertEquals(50, plain.getWidth());
        assertEquals(Color.RED, plain.getPixel(0, 0));
        assertEquals(Color.BLUE, plain.getPixel(49, 39));

        screen.textInputEditText.setText("水印");
        ShadowLooper.idleMainLooper();
        Bitmap marked = PickedPicture.shown(screen.img);
        assertNotSame(plain, marked);
        assertEquals(40, marked.getHeight());
    }

    /** Taps the menu item titled 保存图片. */
    private static void save(PictureWaterActivity screen) {
        Menu menu = shadowOf(screen).getOptionsMenu();
        MenuItem item = null;
        for (int i = 0; i < menu.size(); i++) {
            if (screen.getString(R.string.保存图片).contentEquals(menu.getItem(i).getTitle())) {
                item = menu.getItem(i);
            }
        }
        assertNotNull(item);
        screen.onOptionsItemSelected(item);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void asksForAPictureAndThenForTextBeforeSaving() throws Exception {
        PictureWaterActivity screen = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        save(screen);
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));

        PickedPicture.pick(screen, screen.xztp,
                PickedPicture.write("water.png", PickedPicture.halves(50, 40, Color.RED, Color.BLUE)));
        ShadowLooper.idleMainLooper();
        save(screen);
        assertEquals("请输入水印文字", screen.textInputLayout.getError().toString());
        screen.textInputEditText.setText("水印");
        assertFalse("typing clears the error", screen.textInputLayout.isErrorEnabled());
    }
}
