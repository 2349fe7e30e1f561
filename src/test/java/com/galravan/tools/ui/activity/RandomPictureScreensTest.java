package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galravan.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import standin.StandInServer;

/** 随机龙图, 随机三坑少女, 随机小姐姐 and 买家福利秀: each shows a picture from its feed, 换一张 fetches another, 保存 saves it. */
@RunWith(RobolectricTestRunner.class)
public class RandomPictureScreensTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Opens the screen, waits for its first picture, asks for the next one and returns the screen. */
    private static <T extends Activity> T showsAPictureAndTheNextOnRequest(Class<T> screenClass) throws Exception {
        T screen = Robolectric.buildActivity(screenClass).setup().get();
        ImageView img = screen.findViewById(R.id.img);
        Bitmap first = PickedPicture.awaitNew(img, null);
        screen.findViewById(R.id.button1).performClick();
        Bitmap next = PickedPicture.awaitNew(img, first);
        // Each draw is another picture.
        assertNotEquals(first.getPixel(0, 0), next.getPixel(0, 0));
        return screen;
    }

    /** Waits for the saved picture to be handed to the media scanner and returns its path. */
    private static String savedFile(String part) throws InterruptedException {
        PickedPicture.await(() -> ShadowMediaScannerConnection.getSavedPaths().stream().anyMatch(p -> p.contains(part)));
        return ShadowMediaScannerConnection.getSavedPaths().stream().filter(p -> p.contains(part)).findFirst().get();
    }

    @Test
    public void dragonPicturesComeFromTheJsonFeedAndSave() throws Exception {
        SjltActivity screen = showsAPictureAndTheNextOnRequest(SjltActivity.class);
        screen.findViewById(R.id.button2).performClick();
        assertTrue(new File(savedFile("/随机龙图/Image-")).length() > 0);
    }

    @Test
    public void sankengPicturesLoadStraightFromTheImageAddress() throws Exception {
        showsAPictureAndTheNextOnRequest(SjskActivity.class);
    }

    @Test
    public void girlPicturesComeFromTheJsonFeed() throws Exception {
        showsAPictureAndTheNextOnRequest(SjxjjActivity.class);
    }

    @Test
    public void savingBeforeTheFirstGirlPictureArrivesLeavesNoDialogOpen() throws Exception {
        SjxjjActivity screen = Robolectric.buildActivity(SjxjjActivity.class).setup().get();
        screen.findViewById(R.id.button2).performClick();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void aPlainTextAnswerLeavesTheDragonScreenWithoutAPicture() throws Exception {
        StandInServer.Handler feed = StandInServer.route("api.yujn.cn/api/long.php", request -> StandInServer.Response.text("请求过于频繁"));
        try {
            SjltActivity screen = Robolectric.buildActivity(SjltActivity.class).setup().get();
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertNull(PickedPicture.shown(screen.findViewById(R.id.img)));
        } finally {
            StandInServer.route("api.yujn.cn/api/long.php", feed);
        }
    }

    @Test
    public void buyerShowPicturesComeFromTheJsonFeedAndSave() throws Exception {
        MjflxActivity screen = showsAPictureAndTheNextOnRequest(MjflxActivity.class);
        screen.findViewById(R.id.button2).performClick();
        assertTrue(new File(savedFile("/买家福利秀/Image-")).length() > 0);
    }
}
