/*
 * Decodes every frame of a GIF stream into separate Bitmaps with Glide's GIF decoder. The stream
 * is read fully into a byte array and parsed once for the header, and then the decoder walks the
 * frames in order. SimpleBitmapProvider creates a new buffer or bitmap for each request and keeps
 * nothing for reuse.
 */
package com.galravan.tools.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifReader {
    /**
     * Reads in 1 KB chunks until end of stream and closes the stream even when a read fails, so
     * the caller hands over ownership of it.
     */
    private static byte[] readAllBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        final int bufLen = 1024;
        byte[] buf = new byte[bufLen];
        int readLen;

        try {
            while ((readLen = inputStream.read(buf)) != -1)
                outputStream.write(buf, 0, readLen);
        } finally {
            inputStream.close();
        }
        return outputStream.toByteArray();
    }

    public List<Bitmap> decodeFrames(InputStream is) throws IOException {
        List<Bitmap> frames = new ArrayList<Bitmap>();
        byte[] data = readAllBytes(is);
        final GifDecoder.BitmapProvider BITMAP_PROVIDER = new SimpleBitmapProvider();
        GifHeaderParser parser = new GifHeaderParser();
        parser.setData(data);
        GifHeader gifHeader = parser.parseHeader();
        GifDecoder gifDecoder = new StandardGifDecoder(BITMAP_PROVIDER);
        // The same byte array serves both header parsing and frame decoding.
        gifDecoder.setData(gifHeader, data);
        int numFrames = gifDecoder.getFrameCount();
        for (int i = 0; i < numFrames; i++) {
            // advance moves to the next frame before getNextFrame renders it, so the first pass of
            // the loop yields frame 0.
            gifDecoder.advance();
            frames.add(gifDecoder.getNextFrame());
        }
        return frames;
    }

    /**
     * The private constructor means only GifReader can create one. The release methods do nothing,
     * so no buffer or bitmap is pooled.
     */
    public static class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        private SimpleBitmapProvider() {
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {

        }

        @Override
        @NonNull
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        @NonNull
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        @NonNull
        public int[] obtainIntArray(int size) {
            return new int[size];
        }


        @Override
        public void release(@NonNull int[] array) {

        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }
    }
}
