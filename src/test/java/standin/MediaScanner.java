package standin;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The phone's media scanner, for tests that save through it (@Config(shadows = MediaScanner.class)):
 * Robolectric's only notes the paths, while a phone also scans each file on a background thread, then
 * hands the listener the path and the file's new content uri, ignoring what the listener throws.
 */
@Implements(MediaScannerConnection.class)
public class MediaScanner extends ShadowMediaScannerConnection {
    private static final AtomicLong IDS = new AtomicLong();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        new Thread(() -> {
            for (String path : paths) {
                // Outside the listener's guard, as on a phone: a null path throws here.
                Uri uri = new File(path).exists()
                        ? ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), IDS.incrementAndGet()) : null;
                try {
                    if (callback != null) {
                        callback.onScanCompleted(path, uri);
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        }).start();
    }
}
