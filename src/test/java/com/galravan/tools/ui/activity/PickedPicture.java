package com.galravan.tools.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** What the picture screens' tests share: a PNG on disk handed back by the image picker. */
final class PickedPicture {
    private PickedPicture() {
    }

    /** Writes picture as a PNG into the cache folder. */
    static File write(String name, Bitmap picture) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A w×h picture whose left half is left and right half is right. */
    static Bitmap halves(int w, int h, int left, int right) {
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        picture.eraseColor(right);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w / 2; x++) {
                picture.setPixel(x, y, left);
            }
        }
        return picture;
    }

    /**
     * Taps the pick button, checks it asks for an image and answers with file. The main looper is
     * not run, so a result a worker thread posts is not shown yet.
     */
    static void pick(Activity screen, View button, File file) {
        pick(screen, button, Uri.fromFile(file));
    }

    /** Like pick(screen, button, file), with the picker answering picked. */
    static void pick(Activity screen, View button, Uri picked) {
        button.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Runs the main looper until done holds (worker threads post their results to it). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Waits until view shows a bitmap other than before and returns it. */
    static Bitmap awaitNew(ImageView view, Bitmap before) throws InterruptedException {
        await(() -> shown(view) != null && shown(view) != before);
        return shown(view);
    }

    /** All text on the screen's window, the Alerter banner included. */
    static String textOnScreen(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
