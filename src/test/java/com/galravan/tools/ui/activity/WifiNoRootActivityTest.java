package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galravan.tools.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WIFI密码查看免Root: reads the network name and password from a Wi-Fi sharing QR picture; a member tool. */
@RunWith(RobolectricTestRunner.class)
public class WifiNoRootActivityTest {
    private static Bitmap qr(String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                picture.setPixel(x, y, bits.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return picture;
    }

    private static WifiNoRootActivity open() {
        SearchScreens.openHome();
        return Robolectric.buildActivity(WifiNoRootActivity.class).setup().get();
    }

    @Test
    public void showsTheNameAndPasswordOfTheSharedNetworkAndCopiesThePassword() throws Exception {
        WifiNoRootActivity screen = open();
        PickedPicture.pick(screen, screen.findViewById(R.id.select_image),
                PickedPicture.write("wifi.png", qr("WIFI:S:Home-5G;T:WPA;P:abc12345;;")));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Home-5G", ((TextView) dialog.findViewById(R.id.textInputEditText1)).getText().toString());
        assertEquals("abc12345", ((TextView) dialog.findViewById(R.id.textInputEditText2)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc12345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPictureThatIsNoWifiCodeOrNoPictureAtAllIsRefused() throws Exception {
        WifiNoRootActivity screen = open();
        PickedPicture.pick(screen, screen.findViewById(R.id.select_image), PickedPicture.write("url.png", qr("https://example.com")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("这不是一个正确的WiFi二维码分享图", ShadowToast.getTextOfLatestToast());

        PickedPicture.pick(screen, screen.findViewById(R.id.select_image),
                PickedPicture.write("blank.png", PickedPicture.halves(100, 100, Color.WHITE, Color.WHITE)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片解析失败", ShadowToast.getTextOfLatestToast());

        // A picker answer that names no readable file.
        PickedPicture.pick(screen, screen.findViewById(R.id.select_image), Uri.parse("content://com.example.gone/images/1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片解析失败", ShadowToast.getTextOfLatestToast());
    }
}
