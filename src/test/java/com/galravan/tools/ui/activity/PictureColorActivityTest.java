package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PictureColorActivityTest {
    @Test
    public void showsTheColourUnderTheFingerAndCopiesItsHex() throws Exception {
        PictureColorActivity screen = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        PickedPicture.pick(screen, screen.findViewById(R.id.button1),
                PickedPicture.write("colour.png", PickedPicture.halves(40, 10, Color.rgb(0x33, 0x66, 0x99), Color.RED)));
        TextView hex = screen.findViewById(R.id.color_hex);
        // At first the centre pixel (right half).
        assertEquals("HEX：#FF0000", hex.getText().toString());

        // Touch the left half: the bitmap point (10, 5) mapped through the view's image matrix.
        ImageView img = screen.findViewById(R.id.img);
        ShadowLooper.idleMainLooper();
        Drawable d = img.getDrawable();
        float[] p = {10.5f * d.getIntrinsicWidth() / 40f, 5.5f * d.getIntrinsicHeight() / 10f};
        img.getImageMatrix().mapPoints(p);
        long now = SystemClock.uptimeMillis();
        img.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                p[0] + img.getPaddingLeft(), p[1] + img.getPaddingTop(), 0));
        assertEquals("HEX：#336699", hex.getText().toString());
        assertEquals("RGB：51, 102, 153   透明度：255", ((TextView) screen.findViewById(R.id.color_rgb)).getText().toString());

        screen.findViewById(R.id.button2).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#336699", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制：#336699", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyingBeforeAColourIsChosenSaysSo() {
        PictureColorActivity screen = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        assertEquals("请先在图片上点选颜色", ShadowToast.getTextOfLatestToast());
    }
}
