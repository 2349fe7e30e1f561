package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureLowPolyActivityTest {
    @Test
    public void makesALowPolyPictureAndMakesAnotherOnRequest() throws Exception {
        PictureLowPolyActivity screen = Robolectric.buildActivity(PictureLowPolyActivity.class).setup().get();
        PickedPicture.pick(screen, screen.button1,
                PickedPicture.write("lowpoly.png", PickedPicture.halves(80, 60, Color.RED, Color.BLUE)));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("a loading dialog shows while it works", loading.isShowing());
        Bitmap first = PickedPicture.awaitNew(screen.img, PickedPicture.shown(screen.img));
        assertFalse(loading.isShowing());
        assertEquals(80, first.getWidth());
        assertEquals(60, first.getHeight());

        screen.button2.performClick();
        Bitmap second = PickedPicture.awaitNew(screen.img, first);
        assertNotSame(first, second);
    }

    @Test
    public void asksForAPictureBeforeMakingOrSavingOne() {
        PictureLowPolyActivity screen = Robolectric.buildActivity(PictureLowPolyActivity.class).setup().get();
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
        screen.button3.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }

    @Test
    public void triangulatesAlongTheShorterDiagonal() {
        // A kite whose vertical diagonal (points 2-3) is the Delaunay edge.
        ArrayList<double[]> points = new ArrayList<>(Arrays.asList(
                new double[]{0, 0}, new double[]{10, 0}, new double[]{5, 3}, new double[]{5, -3}));
        ArrayList<int[]> triangles = PictureLowPolyActivity.triangulate(points);
        assertEquals(2, triangles.size());
        for (int[] t : triangles) {
            int[] sorted = t.clone();
            Arrays.sort(sorted);
            assertTrue(Arrays.toString(sorted), sorted[1] == 2 && sorted[2] == 3);
        }

        points.add(new double[]{5, 0});
        assertEquals("a point inside splits the kite into four", 4, PictureLowPolyActivity.triangulate(points).size());
    }
}
