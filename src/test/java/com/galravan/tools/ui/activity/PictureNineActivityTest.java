package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridLayout;

import com.galravan.tools.R;
import com.galravan.tools.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PictureNineActivityTest {
    private static final int[] CELLS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.WHITE, Color.GRAY, Color.DKGRAY};

    @Test
    public void cutsTheCentredSquareIntoNineTilesInOrderAndSavesThem() throws Exception {
        // 150 x 90: a black margin of 30 px on each side of a 90 x 90 square of 3 x 3 coloured cells.
        Bitmap picture = Bitmap.createBitmap(150, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 90; x++) {
                picture.setPixel(30 + x, y, CELLS[(y / 30) * 3 + x / 30]);
            }
        }
        PictureNineActivity screen = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        PickedPicture.pick(screen, screen.findViewById(R.id.button1), PickedPicture.write("nine.png", picture));
        PickedPicture.await(() -> screen.getTiles().size() == 9);

        List<Bitmap> tiles = screen.getTiles();
        for (int i = 0; i < 9; i++) {
            Bitmap tile = tiles.get(i);
            assertEquals("tile " + i, CELLS[i], tile.getPixel(0, 0));
            assertEquals("tile " + i, CELLS[i], tile.getPixel(tile.getWidth() - 1, tile.getHeight() - 1));
        }
        assertEquals(9, ((GridLayout) screen.findViewById(R.id.grid)).getChildCount());

        screen.findViewById(R.id.button2).performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.已保存到)));
        String[] saved = new File(FileUtils.getStorageRoot() + "/示例应用/九宫格切图/").list();
        assertTrue(saved.length >= 9);
    }

    @Test
    public void savingBeforeAPictureIsPickedAsksForOne() {
        PictureNineActivity screen = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }
}
