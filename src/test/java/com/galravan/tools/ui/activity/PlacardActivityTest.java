package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.galravan.tools.R;
import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlacardActivityTest {
    @Test
    public void showsTheSignMadeForTheTextTyped() throws Exception {
        PlacardActivity screen = Robolectric.buildActivity(PlacardActivity.class).setup().get();
        ImageView img = screen.findViewById(R.id.img);
        ((TextInputEditText) screen.findViewById(R.id.textInputEditText)).setText("早上好");
        screen.findViewById(R.id.button1).performClick();
        PickedPicture.await(() -> PickedPicture.shown(img) != null);
        // The sign the service made for the text: its top row carries the text's UTF-8 bytes (grey levels up to the white).
        Bitmap sign = PickedPicture.shown(img);
        java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
        for (int x = 0; x < sign.getWidth() && sign.getPixel(x, 0) != Color.WHITE; x++) {
            text.write(Color.red(sign.getPixel(x, 0)));
        }
        assertEquals("早上好", text.toString("UTF-8"));
    }

    @Test
    public void needsTextToMakeAndAPictureToSave() throws Exception {
        PlacardActivity screen = Robolectric.buildActivity(PlacardActivity.class).setup().get();
        screen.findViewById(R.id.button1).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) screen.findViewById(R.id.img)).getDrawable());

        screen.findViewById(R.id.button2).performClick();
        assertTrue(SearchScreens.waitUntil(() -> "请先生成图片后再执行保存操作哦！".equals(ShadowToast.getTextOfLatestToast())));
    }
}
