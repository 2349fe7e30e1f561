package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.galravan.tools.R;
import com.galravan.tools.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureGreyActivityTest {
    @Test
    public void turnsThePickedPictureGreyThenPureBlackAndWhiteAndSavesIt() throws Exception {
        PictureGreyActivity screen = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        PickedPicture.pick(screen, screen.findViewById(R.id.button1),
                PickedPicture.write("grey.png", PickedPicture.halves(40, 10, Color.RED, Color.rgb(200, 200, 200))));
        ImageView img = screen.findViewById(R.id.img);

        // Grey = 0.299 R + 0.587 G + 0.114 B: red gives 76.
        Bitmap grey = PickedPicture.shown(img);
        assertEquals(Color.rgb(76, 76, 76), grey.getPixel(5, 5));
        assertEquals(Color.rgb(200, 200, 200), grey.getPixel(35, 5));

        // 纯黑白 against the default threshold 128.
        ((SwitchCompat) screen.findViewById(R.id.switch_bw)).setChecked(true);
        Bitmap bw = PickedPicture.shown(img);
        assertEquals(Color.BLACK, bw.getPixel(5, 5));
        assertEquals(Color.WHITE, bw.getPixel(35, 5));

        screen.findViewById(R.id.button2).performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.已保存到)));
        File folder = new File(FileUtils.getStorageRoot() + "/示例应用/图片转黑白/");
        assertTrue(folder.list().length > 0);
    }

    @Test
    public void savingBeforeAPictureIsPickedAsksForOne() {
        PictureGreyActivity screen = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }
}
