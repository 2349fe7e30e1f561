/*
 * Decodes Base64 text into bytes or a Bitmap, and saves a Bitmap into the MediaStore images
 * collection before sending a media-scan broadcast.
 */
package com.galravan.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

public class ImageUtils {

    public static Bitmap decodeBase64Bitmap(String src) throws Exception {

        // For a data URI such as "data:image/png;base64,AAAA", only the text after the first comma
        // is decoded; if more commas follow, the text stops at the second one.
        if (src.contains(",")) {
            src = src.split(",")[1];
        }

        byte[] buffer = Base64.decode(src, Base64.DEFAULT);

        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
    }

    public static byte[] decodeBase64(String src) throws Exception {

        if (src.contains(",")) {
            src = src.split(",")[1];
        }

        byte[] buffer = Base64.decode(src, Base64.DEFAULT);

        return buffer;
    }

    public static void saveImageToGallery(Context context, Bitmap image) throws Exception {
        if (image == null) {
            return;
        }
        // The image title is the current time in milliseconds and the description is null.
        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                image, System.currentTimeMillis() + "", null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file:///sdcard/namecard/"));
        context.sendBroadcast(intent);
    }
}
