/*
 * Turns a sequence of images into an animated GIF file. Each entry point gathers Bitmaps from
 * drawable resources, from image files, or from video frames sampled at a fixed interval. It hands
 * the list to encodeBitmaps, which feeds the frames to GifEncoderLocal, builds the whole GIF in
 * memory and then writes it to outputPath. An optional ProgressListener is notified after each
 * frame is added.
 */
package com.galravan.tools.gif;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import gifencoder.GifEncoderLocal;

public class GifEncoder {
    /**
     * Null by default. When set, encodeBitmaps calls it after each frame that is added without
     * error.
     */
    private ProgressListener listener = null;

    private boolean encodeFromRetriever(MediaMetadataRetriever retriever, long startMillSeconds, long endMillSeconds, long periodMillSeconds, String outputPath) {

        Bitmap bitmap = null;

        // Invalid ranges throw here, before the try, so the retriever is not released on this
        // path.
        if (startMillSeconds < 0 || endMillSeconds <= 0 || periodMillSeconds <= 0 || endMillSeconds <= startMillSeconds) {
            throw new IllegalArgumentException("startMillSeconds may < 0 or endMillSeconds or periodMillSeconds may <= 0, or endMillSeconds <= startMillSeconds");
        }
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        try {
            String sDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = Long.parseLong(sDuration);
            long time = startMillSeconds;
            // Duration metadata is in milliseconds, and the end is clamped to it. On a 3000 ms
            // video, start 0, end 10000 and period 500 sample at 0, 500 and so on up to 2500,
            // which is six frames.
            endMillSeconds = Math.min(duration, endMillSeconds);

            while (time < endMillSeconds) {
                // getFrameAtTime takes microseconds, hence the factor of 1000. OPTION_CLOSEST
                // picks the frame nearest that time rather than the nearest key frame.
                bitmap = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                bitmaps.add(bitmap);
                time += periodMillSeconds;
            }

            retriever.release();
            return encodeBitmaps(bitmaps, outputPath);

        } catch (Exception e) {
            // Any failure, including missing duration metadata that makes parseLong throw,
            // releases the retriever and returns false.
            e.printStackTrace();
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }

        return false;
    }

    public boolean encodeResources(android.content.res.Resources r, @DrawableRes int[] ids, String outputPath) throws IOException {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (int i = 0; i < ids.length; i++) {
            bitmaps.add(BitmapFactory.decodeResource(r, ids[i]));
        }
        return encodeBitmaps(bitmaps, outputPath);
    }

    public boolean encodeBitmaps(List<Bitmap> bitmaps, String outputPath) throws IOException {
        GifEncoderLocal encoder = new GifEncoderLocal();

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        encoder.start(out);
        encoder.setRepeat(100);
        encoder.setFrameRate(10);
        encoder.setRepeatCount(0);
        encoder.setTransparent(Color.TRANSPARENT);

        Bitmap bitmap;
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmap = bitmaps.get(i);
            // Null entries, such as images BitmapFactory could not decode, are skipped, but the
            // progress index still counts them.
            if (bitmap == null) {
                continue;
            }

            // OPTIONS_RECYCLE_INPUT may recycle the source bitmap, so the caller's bitmaps should
            // be treated as consumed.
            Bitmap theThumbnail = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight(), ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            try {
                encoder.addFrame(theThumbnail);
                if (this.listener != null) {
                    listener.onProgress(i, bitmaps.size());
                }
            } catch (java.lang.Exception e) {
                e.printStackTrace();
                System.gc();
                break;
            }

        }

        encoder.finish();

        // Empties the caller's list too.
        bitmaps.clear();
        byte[] data = out.toByteArray();
        File f = new File(outputPath);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(f);
        try {
            fos.write(data);
            fos.flush();
        } finally {
            fos.close();
        }

        // Write failures throw IOException, so the result only reports whether the file exists
        // afterwards.
        return f.exists();
    }

    public boolean encodeFiles(List<File> files, String outputPath) throws IOException {
        List<String> paths = new ArrayList<String>();
        for (int i = 0, size = files.size(); i < size; i++) {
            paths.add(files.get(i).getAbsolutePath());
        }
        return encodePaths(paths, outputPath);
    }

    public boolean encodePaths(List<String> paths, String outputPath) throws IOException {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (int i = 0, size = paths.size(); i < size; i++) {
            bitmaps.add(BitmapFactory.decodeFile(paths.get(i)));
        }
        return encodeBitmaps(bitmaps, outputPath);
    }

    public boolean encodeVideoPath(String videoPath, long startMillSeconds, long endMillSeconds, long periodMillSeconds, String outputPath) {

        // extract frames from video
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // An exception from setDataSource is raised before encodeFromRetriever's try, so it
        // reaches the caller instead of producing false.
        retriever.setDataSource(videoPath);
        return encodeFromRetriever(retriever, startMillSeconds, endMillSeconds, periodMillSeconds, outputPath);
    }

    public boolean encodeVideoUri(Context context, Uri videoUri, long startMillSeconds, long endMillSeconds, long periodMillSeconds, String outputPath) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, videoUri);
        return encodeFromRetriever(retriever, startMillSeconds, endMillSeconds, periodMillSeconds, outputPath);
    }

    public void setProgressListener(ProgressListener l) {
        this.listener = l;
    }

    public interface ProgressListener {
        /**
         * progress is the list index of the frame just added, and total is the full list size
         * including skipped entries. The last of 10 frames reports (9, 10).
         */
        void onProgress(int progress, int total);
    }
}
