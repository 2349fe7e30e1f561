package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.galravan.tools.R;
import com.galravan.tools.convert.DocumentProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;
import upload.UploadFileCallback;

/** 图片转PDF and the WORD/PDF converters: the screen readies the converter, which uploads the file and names the result. */
@RunWith(RobolectricTestRunner.class)
public class ImageToPdfActivityTest {
    @Before
    public void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void readiesTheConverterAndAsksForAFileBeforeConverting() throws Exception {
        ImageToPdfActivity screen = Robolectric.buildActivity(ImageToPdfActivity.class).setup().get();
        PickedPicture.await(() -> screen.mDocumentProcessInitResultType != -1);
        assertEquals("转换引擎初始化成功", ShadowToast.getTextOfLatestToast());

        screen.button2.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PickedPicture.textOnScreen(screen).contains(screen.getString(R.string.请先选择图片)));
    }

    /** Uploads file for conversion to target; "ok URL" or "error MESSAGE". */
    private static String convert(File file, String target) throws InterruptedException {
        AtomicReference<Boolean> ready = new AtomicReference<>();
        DocumentProcess process = new DocumentProcess(new callbacks.Callback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                ready.set(true);
            }

            @Override
            public void onFailure(String message) {
                ready.set(false);
            }
        });
        PickedPicture.await(() -> ready.get() != null);
        assertTrue(ready.get());
        AtomicReference<String> outcome = new AtomicReference<>();
        process.createResquestParams().setTargetformat(target).setUploadFileCallback(new UploadFileCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onError(String message) {
                outcome.set("error " + message);
            }

            @Override
            public void onSuccess(String fileName, String outputSize, String url) {
                outcome.set("ok " + url);
            }
        });
        process.setLocalFile(file.getPath());
        process.uploadFile();
        PickedPicture.await(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void theConverterTurnsThePictureIntoAPdfToDownload() throws Exception {
        File picture = PickedPicture.write("scan.png", PickedPicture.halves(8, 8, Color.BLACK, Color.WHITE));
        String outcome = convert(picture, "pdf");
        assertTrue(outcome, outcome.matches("ok https://cdkm\\.com/convert/file/\\w+/scan\\.pdf"));
        try (Response download = new OkHttpClient().newCall(new Request.Builder().url(outcome.substring(3)).build()).execute()) {
            assertTrue(download.body().string().startsWith("%PDF"));
        }

        // A format the converter doesn't make fails, and the caller hears why.
        assertEquals("error resquest successful,state failed", convert(picture, "bmp"));
    }
}
