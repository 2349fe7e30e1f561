package com.galravan.tools.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a file the app wrote, so galleries show it.
 */
public class MediaScanner {

    private final Context context;

    public MediaScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }
}
