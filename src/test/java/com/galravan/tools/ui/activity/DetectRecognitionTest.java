package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galravan.tools.R;
import com.galravan.tools.helper.ToolLauncher;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import standin.StandInServer;

/**
 * The recognition tools (动物识别 … 通用物体识别): the title opens the intro popup, 开始 the upload popup,
 * the picked picture goes to the recognition service and the result screen lists what it found.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectRecognitionTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    /** Opens the tool from host, starts it, picks file from the gallery; the intent of the result screen started, or null. */
    private static Intent recognise(Activity host, String title, File file) throws InterruptedException {
        return recognise(host, title, file, DetectResultActivity.class);
    }

    private static Intent recognise(Activity host, String title, File file, Class<?> screen) throws InterruptedException {
        ToolLauncher.openTool(host, title);
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.start).performClick();
        ShadowLooper.idleMainLooper();
        // The gallery ignores a second tap within 0.6 s of the last; the emulated clock starts near 0.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1_000_000L);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        ShadowLooper.idleMainLooper();
        // The gallery answers with the picture.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
        media.setRealPath(file.getPath());
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Intent[] result = new Intent[1];
        SearchScreens.waitUntil(() -> {
            for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    result[0] = next;
                }
            }
            // A refused go (the day's free one used) asks to sign in instead.
            return result[0] != null || SearchScreens.loginPopup() != null;
        });
        return result[0];
    }

    @Test
    public void namesWhatTheAnimalIsOncePerDayWithoutSigningIn() throws Exception {
        Activity host = Robolectric.buildActivity(Base64Activity.class).setup().get();
        File red = PickedPicture.write("animal.png", PickedPicture.halves(12, 8, Color.RED, Color.rgb(200, 30, 30)));
        Intent found = recognise(host, "动物识别", red);
        assertNotNull(found);
        assertEquals(red.getPath(), found.getStringExtra("image_path"));

        DetectResultActivity result = Robolectric.buildActivity(DetectResultActivity.class, found).setup().get();
        // A mostly red picture: the service's best guess comes first and heads the screen.
        assertEquals("火烈鸟", result.mNameView.getText().toString());
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Each row names what was found and how sure the service is.
        View first = ShareParseScreensTest.row(result.findViewById(R.id.recyclerView), 0);
        assertEquals("火烈鸟", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.score)).getText().toString().endsWith("%"));

        // The second go the same day asks a non-member to sign in and recognises nothing.
        assertNull(recognise(host, "动物识别", red));
        assertNotNull(SearchScreens.loginPopup());
        SearchScreens.loginPopup().dismiss();
    }

    @Test
    public void aWineShowsItsNameAndItsWinery() throws Exception {
        Activity host = Robolectric.buildActivity(Base64Activity.class).setup().get();
        File red = PickedPicture.write("wine.png", PickedPicture.halves(12, 8, Color.RED, Color.rgb(200, 30, 30)));
        Robolectric.buildActivity(DetectResultActivity.class, recognise(host, "红酒识别", red)).setup();
        ShadowLooper.idleMainLooper();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("名称：赤霞珠", ((TextView) popup.findViewById(R.id.name)).getText().toString());
        assertEquals("酒庄：拉图酒庄", ((TextView) popup.findViewById(R.id.chateau)).getText().toString());
    }

    @Test
    public void ocrShowsTheTextReadFromThePicture() throws Exception {
        Activity host = Robolectric.buildActivity(Base64Activity.class).setup().get();
        File blue = PickedPicture.write("scan.png", PickedPicture.halves(12, 8, Color.BLUE, Color.rgb(20, 20, 200)));
        Intent found = recognise(host, "OCR识别", blue, OrcResultActivity.class);
        assertNotNull(found);
        OrcResultActivity result = Robolectric.buildActivity(OrcResultActivity.class, found).setup().get();
        // The service reads the picture's size and main colour, one line each.
        assertEquals("图片 12×8\n主色：蓝色", ((android.widget.EditText) result.findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void resultsItCannotShowEndInAToast() {
        // The landmark result closes its own screen and shows over the one below.
        Robolectric.buildActivity(Base64Activity.class).setup();
        android.app.Application app = RuntimeEnvironment.getApplication();
        DetectResultActivity.start(app, "地标识别", "/sdcard/a.png", "{\"result\":[]}");
        Robolectric.buildActivity(DetectResultActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals("地标识别失败，请重试", ShadowToast.getTextOfLatestToast());

        DetectResultActivity.start(app, "动物识别", "/sdcard/a.png", "not json");
        Robolectric.buildActivity(DetectResultActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("处理识别结果出现错误"));
    }
}
