package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.galravan.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipMoreActivityTest {
    private static VipMoreActivity open(String download) {
        Intent intent = new Intent().putExtra("name", "某某会员").putExtra("card", "CARD-1234-5678");
        if (download != null) {
            intent.putExtra("download", download);
        }
        intent.setClassName("com.galravan.tools", VipMoreActivity.class.getName());
        return Robolectric.buildActivity(VipMoreActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheCardAndCopiesItToTheClipboard() {
        VipMoreActivity screen = open("https://downloads.example/app.apk");
        assertEquals("某某会员", ((TextView) screen.findViewById(R.id.app_name)).getText().toString());
        assertEquals("CARD-1234-5678", ((TextView) screen.findViewById(R.id.app_card)).getText().toString());

        screen.findViewById(R.id.copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CARD-1234-5678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板，请妥善保管尽快使用！", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.down).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://downloads.example/app.apk"), view.getData());
    }

    @Test
    public void withoutADownloadAddressTheDownloadButtonSaysItFailed() {
        VipMoreActivity screen = open(null);
        screen.findViewById(R.id.down).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("下载失败，请联系客服下载", ShadowToast.getTextOfLatestToast());
    }
}
