package com.galravan.tools.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Turns the single file a picker returned (Intent.getData(), the case without ClipData) into a
 * local file path and adds it to the caller's list. Content URIs are resolved through
 * MediaStore's DATA column; when the provider has none, the content is copied into the app's
 * cache folder and that copy's path is used.
 */
public class FileUriReader {

    private FileUriReader() {
    }

    public static void readPaths(Intent data, Context context, List<String> paths) {
        addUri(data == null ? null : data.getData(), context, paths);
    }

    public static void readPath(Intent data, Context context, List<String> paths) {
        readPaths(data, context, paths);
    }

    public static void read(Intent data, Context context, List<String> paths) {
        readPaths(data, context, paths);
    }

    public static void readIntentUris(Intent data, Context context, List<String> paths) {
        readPaths(data, context, paths);
    }

    public static void addPaths(Intent data, Context context, List<String> paths) {
        readPaths(data, context, paths);
    }

    /** Adds the local path of {@code uri} to {@code paths}; a null or unreadable URI adds nothing. */
    static void addUri(Uri uri, Context context, List<String> paths) {
        String path = getPath(context, uri);
        if (!TextUtils.isEmpty(path)) {
            paths.add(path);
        }
    }

    static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = displayName(context, uri);
        if (TextUtils.isEmpty(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, name.replace('/', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
