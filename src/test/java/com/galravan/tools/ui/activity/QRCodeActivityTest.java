package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import com.galravan.tools.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    private static QRCodeActivity open(String content, String front) {
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.content)).setText(content);
        ((EditText) screen.findViewById(R.id.color_front)).setText(front);
        screen.findViewById(R.id.button1).performClick();
        return screen;
    }

    @Test
    public void makesAQrCodeInTheChosenColourThatReadsBackAsTheText() throws Exception {
        String text = "https://example.com/二维码?id=42";
        QRCodeActivity screen = open(text, "1565C0");
        Bitmap code = PickedPicture.shown((ImageView) screen.findViewById(R.id.img));
        assertEquals(QRCodeActivity.SIZE, code.getWidth());

        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        boolean front = false;
        for (int p : pixels) {
            front |= p == Color.parseColor("#1565C0");
        }
        assertEquals(true, front);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(text, new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void refusesEmptyTextAWrongColourAndSavingBeforeMaking() {
        QRCodeActivity screen = open("   ", "");
        assertEquals("请输入二维码内容", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.button3).performClick();
        assertEquals("请先生成二维码", ShadowToast.getTextOfLatestToast());

        open("hello", "#12345");
        assertEquals("颜色格式错误，请输入如 #000000 的颜色值", ShadowToast.getTextOfLatestToast());
    }
}
