/* Stand-in for CompressHelper (com.nanchen.compresshelper), which no registry serves: real Bitmap compression.
 * compressToFile(file) decodes the image (subsampled as far as it can while staying above the target size),
 * scales it down to fit maxWidth x maxHeight keeping its aspect ratio, and writes it with the chosen format and
 * quality as <destination dir>/<file name>.<jpg|png|webp>. */
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {
    private final Context context;
    private float maxWidth = 720f;
    private float maxHeight = 960f;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;
    private String fileName;

    private CompressHelper(Context context) {
        this.context = context;
        File cache = context.getCacheDir();
        destinationDirectoryPath = cache == null ? null : cache.getPath() + File.separator + "CompressHelper";
    }

    /**
     * Compresses file into the destination folder and returns the new file. Throws OutOfMemoryError when the
     * picture cannot be held in memory (callers retry smaller); returns the input unchanged when it cannot
     * be decoded or written.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int w = bounds.outWidth;
        int h = bounds.outHeight;
        if (w <= 0 || h <= 0) {
            return file;
        }
        float scale = Math.min(1f, Math.min(maxWidth / w, maxHeight / h));
        int targetW = Math.max(1, Math.round(w * scale));
        int targetH = Math.max(1, Math.round(h * scale));
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (w / (opts.inSampleSize * 2) >= targetW && h / (opts.inSampleSize * 2) >= targetH) {
            opts.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        if (decoded == null) {
            return file;
        }
        Bitmap scaled = decoded;
        if (decoded.getWidth() != targetW || decoded.getHeight() != targetH) {
            scaled = Bitmap.createScaledBitmap(decoded, targetW, targetH, true);
            if (scaled != decoded) decoded.recycle();
        }
        File dir = new File(destinationDirectoryPath == null ? file.getParent() : destinationDirectoryPath);
        if (!dir.exists()) dir.mkdirs();
        String base = fileName != null && !fileName.isEmpty() ? fileName : stripExtension(file.getName());
        File out = new File(dir, base + extension(format));
        try (OutputStream os = new FileOutputStream(out)) {
            if (!scaled.compress(format, quality, os)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            scaled.recycle();
        }
        return out;
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String extension(Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.PNG) return ".png";
        if (format == Bitmap.CompressFormat.JPEG) return ".jpg";
        return ".webp";
    }

    /** Builder of a CompressHelper. */
    public static class Builder {
        private final CompressHelper helper;

        public Builder(Context context) {
            helper = new CompressHelper(context);
        }

        /** Largest width of the output, in pixels. */
        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        /** Largest height of the output, in pixels. */
        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        /** Compression quality, 0-100. */
        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        /** Output file name, without extension. */
        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            helper.format = format;
            return this;
        }

        /** Folder the output is written to. */
        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            helper.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
