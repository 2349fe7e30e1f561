package gifencoder;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes an animated GIF (GIF89a) frame by frame: start(out), the settings, addFrame(bitmap) for
 * each frame, finish(). The canvas takes the size of the first frame. Each frame gets its own
 * colour table of at most 256 colours: the most frequent colours of the frame (counted at 5 bits
 * per channel), each pixel drawn with the nearest of them. Pixels equal to the transparent colour
 * (set with setTransparent) are left transparent.
 */
public class GifEncoderLocal {
    private OutputStream out;
    private boolean started;
    private boolean firstFrame = true;
    private int width;
    private int height;
    /** Loop count of the animation: 0 loops for ever, -1 plays once. */
    private int repeat = -1;
    /** Delay between frames in hundredths of a second. */
    private int delay;
    private boolean hasTransparent;
    private int transparentColor;

    /** Starts the GIF on out; false when out is null or cannot be written. */
    public boolean start(OutputStream out) {
        if (out == null) {
            return false;
        }
        this.out = out;
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            return false;
        }
        started = true;
        firstFrame = true;
        return true;
    }

    /** Number of times the animation repeats; 0 repeats for ever. */
    public void setRepeat(int iterations) {
        if (iterations >= 0) {
            repeat = iterations;
        }
    }

    /** Same as setRepeat. */
    public void setRepeatCount(int count) {
        setRepeat(count);
    }

    /** Frames per second; sets the delay between frames. */
    public void setFrameRate(float fps) {
        if (fps > 0f) {
            delay = Math.round(100f / fps);
        }
    }

    /** The colour (ARGB) that is drawn transparent. */
    public void setTransparent(int color) {
        hasTransparent = true;
        transparentColor = color;
    }

    /** Adds a frame; false when not started, the frame is null, or writing fails. */
    public boolean addFrame(Bitmap bitmap) {
        if (!started || bitmap == null) {
            return false;
        }
        try {
            if (firstFrame) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                writeScreenDescriptor();
                if (repeat >= 0) {
                    writeLoopExtension();
                }
            }
            int[] pixels = framePixels(bitmap);
            writeFrame(pixels);
            firstFrame = false;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Ends the GIF and flushes the stream (it is not closed). */
    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        try {
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // --- frame data

    /** The frame's pixels on a canvas of the GIF's size (cut or padded transparent). */
    private int[] framePixels(Bitmap bitmap) {
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        int[] pixels = new int[width * height];
        if (w == width && h == height) {
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        } else {
            int[] row = new int[w];
            for (int y = 0; y < h; y++) {
                bitmap.getPixels(row, 0, w, 0, y, w, 1);
                System.arraycopy(row, 0, pixels, y * width, w);
            }
        }
        return pixels;
    }

    private boolean isTransparent(int argb) {
        if (!hasTransparent) {
            return false;
        }
        if (argb == transparentColor) {
            return true;
        }
        // A fully transparent key colour stands for every fully transparent pixel.
        return (transparentColor >>> 24) == 0 && (argb >>> 24) == 0;
    }

    private void writeFrame(int[] pixels) throws IOException {
        // Count colours at 5 bits per channel.
        int[] counts = new int[1 << 15];
        boolean anyTransparent = false;
        for (int argb : pixels) {
            if (isTransparent(argb)) {
                anyTransparent = true;
            } else {
                counts[key15(argb)]++;
            }
        }
        int capacity = anyTransparent ? 255 : 256;
        int[] keys = mostFrequent(counts, capacity);

        int colours = keys.length + (anyTransparent ? 1 : 0);
        int bits = 1;
        while ((1 << bits) < Math.max(colours, 2)) {
            bits++;
        }
        int tableSize = 1 << bits;
        int[] palette = new int[tableSize];
        for (int i = 0; i < keys.length; i++) {
            palette[i] = rgbOfKey(keys[i]);
        }
        int transparentIndex = anyTransparent ? keys.length : -1;

        // Index every pixel, remembering the choice per 15-bit key.
        Map<Integer, Integer> nearest = new HashMap<>();
        byte[] indexes = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            if (transparentIndex >= 0 && isTransparent(argb)) {
                indexes[i] = (byte) transparentIndex;
                continue;
            }
            int key = key15(argb);
            Integer index = nearest.get(key);
            if (index == null) {
                index = nearestIndex(palette, keys.length, argb);
                nearest.put(key, index);
            }
            indexes[i] = (byte) (int) index;
        }

        writeGraphicControl(transparentIndex);
        writeImageDescriptor(bits);
        for (int i = 0; i < tableSize; i++) {
            int rgb = palette[i];
            out.write((rgb >> 16) & 0xFF);
            out.write((rgb >> 8) & 0xFF);
            out.write(rgb & 0xFF);
        }
        writeLzw(indexes, Math.max(2, bits));
    }

    private static int key15(int argb) {
        return (((argb >> 19) & 0x1F) << 10) | (((argb >> 11) & 0x1F) << 5) | ((argb >> 3) & 0x1F);
    }

    private static int rgbOfKey(int key) {
        int r = ((key >> 10) & 0x1F) << 3 | 4;
        int g = ((key >> 5) & 0x1F) << 3 | 4;
        int b = (key & 0x1F) << 3 | 4;
        return (r << 16) | (g << 8) | b;
    }

    /** The keys with the highest counts, at most limit of them, most frequent first. */
    private static int[] mostFrequent(int[] counts, int limit) {
        int used = 0;
        for (int c : counts) {
            if (c > 0) {
                used++;
            }
        }
        long[] packed = new long[used];
        int n = 0;
        for (int key = 0; key < counts.length; key++) {
            if (counts[key] > 0) {
                packed[n++] = ((long) counts[key] << 16) | key;
            }
        }
        Arrays.sort(packed);
        int size = Math.min(limit, used);
        int[] keys = new int[size];
        for (int i = 0; i < size; i++) {
            keys[i] = (int) (packed[used - 1 - i] & 0xFFFF);
        }
        return keys;
    }

    private static int nearestIndex(int[] palette, int size, int argb) {
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            int dr = ((palette[i] >> 16) & 0xFF) - r;
            int dg = ((palette[i] >> 8) & 0xFF) - g;
            int db = (palette[i] & 0xFF) - b;
            int distance = dr * dr * 2 + dg * dg * 4 + db * db * 3;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
                if (distance == 0) {
                    break;
                }
            }
        }
        return best;
    }

    // --- blocks

    private void writeScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        out.write(0x70); // no global colour table, 8 bits of colour resolution
        out.write(0);    // background colour index
        out.write(0);    // pixel aspect ratio
    }

    private void writeLoopExtension() throws IOException {
        out.write(0x21);
        out.write(0xFF);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    private void writeGraphicControl(int transparentIndex) throws IOException {
        out.write(0x21);
        out.write(0xF9);
        out.write(4);
        // With transparency each frame is cleared before the next, so earlier frames don't show through.
        int disposal = transparentIndex >= 0 ? 2 : 1;
        out.write((disposal << 2) | (transparentIndex >= 0 ? 1 : 0));
        writeShort(delay);
        out.write(Math.max(transparentIndex, 0));
        out.write(0);
    }

    private void writeImageDescriptor(int bits) throws IOException {
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        out.write(0x80 | (bits - 1)); // local colour table of 2^bits entries, not interlaced
    }

    /** LZW-compresses the indexes into data sub-blocks. */
    private void writeLzw(byte[] indexes, int minCodeSize) throws IOException {
        out.write(minCodeSize);
        BlockWriter blocks = new BlockWriter(out);
        int clearCode = 1 << minCodeSize;
        int endCode = clearCode + 1;
        int codeSize = minCodeSize + 1;
        int nextCode = endCode + 1;
        Map<Integer, Integer> table = new HashMap<>();

        blocks.writeCode(clearCode, codeSize);
        if (indexes.length == 0) {
            blocks.writeCode(endCode, codeSize);
            blocks.finish();
            return;
        }
        int prefix = indexes[0] & 0xFF;
        for (int i = 1; i < indexes.length; i++) {
            int c = indexes[i] & 0xFF;
            int entry = (prefix << 8) | c;
            Integer code = table.get(entry);
            if (code != null) {
                prefix = code;
                continue;
            }
            blocks.writeCode(prefix, codeSize);
            if (nextCode < 4096) {
                table.put(entry, nextCode);
                if (nextCode == (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
                nextCode++;
            } else {
                blocks.writeCode(clearCode, codeSize);
                table.clear();
                codeSize = minCodeSize + 1;
                nextCode = endCode + 1;
            }
            prefix = c;
        }
        blocks.writeCode(prefix, codeSize);
        blocks.writeCode(endCode, codeSize);
        blocks.finish();
    }

    /** Packs codes least significant bit first into sub-blocks of up to 255 bytes. */
    private static final class BlockWriter {
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockLength;
        private int bitBuffer;
        private int bitCount;

        BlockWriter(OutputStream out) {
            this.out = out;
        }

        void writeCode(int code, int size) throws IOException {
            bitBuffer |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                writeByte(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
        }

        private void writeByte(int b) throws IOException {
            block[blockLength++] = (byte) b;
            if (blockLength == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockLength > 0) {
                out.write(blockLength);
                out.write(block, 0, blockLength);
                blockLength = 0;
            }
        }

        void finish() throws IOException {
            if (bitCount > 0) {
                writeByte(bitBuffer & 0xFF);
                bitBuffer = 0;
                bitCount = 0;
            }
            flushBlock();
            out.write(0); // block terminator
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }
}
