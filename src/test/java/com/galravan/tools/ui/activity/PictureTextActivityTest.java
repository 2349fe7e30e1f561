package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureTextActivityTest {
    @Test
    public void redrawsThePickedPictureInCellsOfTheTextAndSavesIt() throws Exception {
        PictureTextActivity screen = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        PickedPicture.pick(screen, screen.button1, PickedPicture.write("words.png", PickedPicture.halves(45, 25, Color.RED, Color.BLUE)));
        screen.textInputEditText.setText("文字");
        screen.button2.performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.转换成功)));

        // One character per 10-pixel cell (the size bar's default): the picture is cut down to whole cells.
        Bitmap shown = PickedPicture.shown(screen.img);
        assertEquals(40, shown.getWidth());
        assertEquals(20, shown.getHeight());
        File saved = new File(Environment.getExternalStorageDirectory(), "夸父工具箱/图片文字化/words.png");
        assertEquals(40, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void asksForTheTextFirstThenForAPicture() {
        PictureTextActivity screen = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        screen.button2.performClick();
        assertEquals(screen.getString(R.string.请输入文字内容), String.valueOf(screen.textInputLayout.getError()));

        screen.textInputEditText.setText("文字");
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }
}
