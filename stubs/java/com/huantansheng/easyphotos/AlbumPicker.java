/* Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry serves: runs the system image
 * picker (ACTION_GET_CONTENT, image/*, several at once) through the activity's ActivityResultRegistry and turns
 * its result into Photos for the SelectCallback (at most count of them; none picked = onCancel). */
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

final class AlbumPicker {
    private static final AtomicInteger KEYS = new AtomicInteger();

    private AlbumPicker() {
    }

    static void start(Activity activity, int count, SelectCallback callback) {
        if (!(activity instanceof ComponentActivity)) {
            if (callback != null) callback.onCancel();
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("EasyPhotos#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.GetMultipleContents(), (List<Uri> uris) -> {
                    launcher[0].unregister();
                    ArrayList<Photo> photos = new ArrayList<>();
                    if (uris != null) {
                        for (Uri uri : uris) {
                            if (photos.size() >= count) break;
                            if (uri != null) photos.add(toPhoto(host.getContentResolver(), uri));
                        }
                    }
                    if (callback == null) return;
                    if (photos.isEmpty()) callback.onCancel();
                    else callback.onResult(photos, false);
                });
        try {
            launcher[0].launch("image/*");
        } catch (RuntimeException e) {
            launcher[0].unregister();
            if (callback != null) callback.onCancel();
        }
    }

    private static Photo toPhoto(ContentResolver resolver, Uri uri) {
        String name = uri.getLastPathSegment();
        long size = 0;
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                if (!c.isNull(0)) name = c.getString(0);
                if (!c.isNull(1)) size = c.getLong(1);
            }
        } catch (RuntimeException ignored) {
            // no metadata
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (Exception ignored) {
            // size unknown
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        return new Photo(name, uri, path, System.currentTimeMillis(), Math.max(0, bounds.outWidth),
                Math.max(0, bounds.outHeight), size, resolver.getType(uri));
    }
}
