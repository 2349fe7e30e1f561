package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureBatchCompressActivityTest {
    @Test
    public void compressesEveryPickedPictureIntoTheFolder() throws Exception {
        PictureBatchCompressActivity screen = Robolectric.buildActivity(PictureBatchCompressActivity.class).setup().get();
        File one = PickedPicture.write("one.png", PickedPicture.halves(40, 30, Color.RED, Color.BLUE));
        File two = PickedPicture.write("two.png", PickedPicture.halves(30, 40, Color.GREEN, Color.BLACK));

        screen.button1.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(one));
        picked.addItem(new ClipData.Item(Uri.fromFile(two)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        assertEquals("已选择2张图片", screen.button1.getText().toString());
        assertEquals("已选择2张图片", ShadowToast.getTextOfLatestToast());

        screen.button2.performClick();
        PickedPicture.await(() -> PickedPicture.textOnScreen(screen).contains("已压缩"));
        assertTrue(PickedPicture.textOnScreen(screen), PickedPicture.textOnScreen(screen).contains("已压缩2张图片（"));
        File folder = new File(Environment.getExternalStorageDirectory(), "示例应用/图片批量压缩");
        String[] written = folder.list((dir, name) -> name.endsWith("-1.jpg") || name.endsWith("-2.jpg"));
        assertEquals(2, written.length);
    }

    @Test
    public void asksForPicturesFirst() {
        PictureBatchCompressActivity screen = Robolectric.buildActivity(PictureBatchCompressActivity.class).setup().get();
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }
}
