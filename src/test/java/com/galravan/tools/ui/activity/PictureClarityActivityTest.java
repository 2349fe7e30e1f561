package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.galravan.tools.R;
import com.galravan.tools.manager.ImageAiManager;
import com.galravan.tools.ui.popup.OpenVipPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PictureClarityActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** What ImageAiManager hands back for the picture: the bitmap, or "error: …". */
    static Object process(String type, String path) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        ImageAiManager.getInstance().processImage(type, path, new callbacks.Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap result) {
                outcome.set(result);
            }

            @Override
            public void onFailure(String error) {
                outcome.set("error: " + error);
            }
        });
        PickedPicture.await(() -> outcome.get() != null);
        return outcome.get();
    }

    /** Checks the VIP sign-in popup is up and closes it. */
    static void closeVipPopup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View popup = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(String.valueOf(popup), popup instanceof OpenVipPopup);
        ((OpenVipPopup) popup).dismiss();
    }

    @Test
    public void enhancingNeedsAPictureThenAVipSignIn() throws Exception {
        PictureClarityActivity screen = Robolectric.buildActivity(PictureClarityActivity.class).setup().get();
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));

        File picture = PickedPicture.write("blurry.png", PickedPicture.halves(6, 4, Color.RED, Color.BLUE));
        PickedPicture.pick(screen, screen.button1, picture);
        assertEquals(View.VISIBLE, screen.card.getVisibility());
        assertEquals(picture.getPath(), screen.lj.getText().toString());

        // Nobody is signed in as VIP: the screen asks for it and sends nothing.
        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        closeVipPopup();
        assertEquals(View.GONE, screen.card1.getVisibility());
    }

    @Test
    public void theServiceTheScreenSendsToReturnsThePictureAtTwiceTheSize() throws Exception {
        File picture = PickedPicture.write("small.png", PickedPicture.halves(6, 4, Color.RED, Color.BLUE));
        Object enhanced = process("图像清晰度增强", picture.getPath());
        assertTrue(String.valueOf(enhanced), enhanced instanceof Bitmap);
        Bitmap bitmap = (Bitmap) enhanced;
        assertEquals(12, bitmap.getWidth());
        assertEquals(8, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(5, 7));
        assertEquals(Color.BLUE, bitmap.getPixel(6, 0));
    }

    @Test
    public void anUnreadablePictureComesBackAsAFailure() throws Exception {
        // Nothing can be sent: the failure (of the local fallback too) reaches the screen's callback.
        Object outcome = process("图像清晰度增强", "/no/such/picture.png");
        assertTrue(String.valueOf(outcome), String.valueOf(outcome).startsWith("error: "));
    }
}
