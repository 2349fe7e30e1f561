/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves.
 * - createAlbum(...).setCount(n)...start(callback): lets the user pick up to n images with the system picker
 *   (ACTION_GET_CONTENT, image/*, multiple) and reports them as Photos.
 * - startPuzzle(...): joins the photos top to bottom at a common width into one JPEG named
 *   <prefix><time>.jpg in the given folder, on a background thread, and reports it as a Photo on the main
 *   thread (onCancel if it could not be made). */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyPhotos {
    private static final int MAX_WIDTH = 1080;
    private static final int MAX_HEIGHT = 30000;

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean isUseWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, imageEngine);
    }

    public static void startPuzzle(Activity activity, ArrayList<Photo> photos, String puzzleSaveDirPath,
                                   String puzzleSaveNamePrefix, boolean replaceCustom, ImageEngine imageEngine,
                                   PuzzleCallback callback) {
        Context context = activity.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        List<Photo> list = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        Thread t = new Thread(() -> {
            Photo result;
            try {
                result = join(context, list, puzzleSaveDirPath, puzzleSaveNamePrefix, imageEngine);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            final Photo done = result;
            main.post(() -> {
                if (callback == null) return;
                if (done != null) callback.onResult(done);
                else callback.onCancel();
            });
        }, "EasyPhotos-puzzle");
        t.setDaemon(true);
        t.start();
    }

    private static Photo join(Context context, List<Photo> photos, String dirPath, String prefix, ImageEngine engine) throws Exception {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (Photo p : photos) {
            Bitmap b = load(context, p.uri, engine);
            if (b != null) bitmaps.add(b);
        }
        if (bitmaps.isEmpty()) {
            throw new IOException("no image to join");
        }
        int width = 0;
        for (Bitmap b : bitmaps) width = Math.max(width, b.getWidth());
        width = Math.min(width, MAX_WIDTH);
        long total = 0;
        for (Bitmap b : bitmaps) total += Math.round(b.getHeight() * (width / (double) b.getWidth()));
        double shrink = total > MAX_HEIGHT ? MAX_HEIGHT / (double) total : 1.0;
        int outWidth = Math.max(1, (int) Math.round(width * shrink));
        int outHeight = Math.max(1, (int) Math.round(total * shrink));
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        for (Bitmap b : bitmaps) {
            int h = (int) Math.round(b.getHeight() * (outWidth / (double) b.getWidth()));
            canvas.drawBitmap(b, null, new Rect(0, y, outWidth, y + h), null);
            y += h;
        }
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create " + dir);
        }
        long now = System.currentTimeMillis();
        File file = new File(dir, (prefix == null ? "" : prefix) + now + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            if (!out.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("cannot write " + file);
            }
        }
        return new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), now, outWidth, outHeight, file.length(), "image/jpeg");
    }

    private static Bitmap load(Context context, Uri uri, ImageEngine engine) {
        if (uri == null) return null;
        if (engine != null) {
            try {
                Bitmap b = engine.loadBitmap(context, uri, MAX_WIDTH, MAX_WIDTH);
                if (b != null) return b;
            } catch (Exception e) {
                // decode directly below
            }
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (bounds.outWidth / (opts.inSampleSize * 2) >= MAX_WIDTH) opts.inSampleSize *= 2;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, opts);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
