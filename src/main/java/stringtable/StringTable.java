package stringtable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nametable.ByteCodec;

/**
 * The string pool of a binary (compiled) XML file, read from the file's bytes. Layout read here:
 * at 4 the file size, then from 8 the string chunk: its size at 12, the string count at 16, the
 * style count at 20, flags at 24, where the string data starts at 28 and where the style data
 * starts at 32 (both counted from the chunk start at 8, 0 when there are none), then one offset
 * per string from 36 on. After the string chunk comes the next chunk, its size 4 bytes in.
 * NameTableEditor edits buffer.data in place and calls parse() to read the fields again.
 */
public class StringTable {
    /** Holds the bytes, which NameTableEditor may replace with a grown or shrunk copy. */
    public static class Buffer {
        public byte[] data;

        Buffer(byte[] data) {
            this.data = data;
        }
    }

    private static final int CHUNK_START = 8;
    private static final int FLAG_UTF8 = 0x100;

    public final Buffer buffer;
    public List<String> strings = new ArrayList<>();
    /** File size (int at 4). */
    public int dataOffset;
    /** Size of the string chunk (int at 12). */
    public int dataLength;
    /** Start of the string data, from the chunk start (int at 28). */
    public int stringsStart;
    /** Start of the style data, where the string data ends, from the chunk start; 0 when no styles (int at 32). */
    public int stringsEnd;
    /** Size of the chunk that follows the string chunk. */
    public int sectionLength;

    public StringTable(byte[] data) {
        this.buffer = new Buffer(data);
        parse();
    }

    /** Reads the header fields and all strings from buffer.data again. */
    public void parse() {
        byte[] data = buffer.data;
        dataOffset = readInt(data, 4);
        dataLength = readInt(data, 12);
        int count = readInt(data, 16);
        int flags = readInt(data, 24);
        stringsStart = readInt(data, 28);
        stringsEnd = readInt(data, 32);
        int next = CHUNK_START + dataLength;
        sectionLength = next + 8 <= data.length ? readInt(data, next + 4) : 0;

        List<String> list = new ArrayList<>(Math.max(count, 0));
        boolean utf8 = (flags & FLAG_UTF8) != 0;
        for (int i = 0; i < count; i++) {
            int offset = readInt(data, 36 + i * 4);
            int pos = CHUNK_START + stringsStart + offset;
            list.add(utf8 ? readUtf8(data, pos) : readUtf16(data, pos));
        }
        strings = list;
    }

    private static int readInt(byte[] data, int pos) {
        return ByteCodec.readInt(Arrays.copyOfRange(data, pos, pos + 4));
    }

    private static int readShort(byte[] data, int pos) {
        return (data[pos] & 0xFF) | ((data[pos + 1] & 0xFF) << 8);
    }

    private static String readUtf16(byte[] data, int pos) {
        int length = readShort(data, pos);
        pos += 2;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7FFF) << 16) | readShort(data, pos);
            pos += 2;
        }
        try {
            return ByteCodec.decodeString(Arrays.copyOfRange(data, pos, pos + length * 2));
        } catch (UnsupportedEncodingException e) {
            return new String(data, pos, length * 2, StandardCharsets.UTF_16LE);
        }
    }

    private static String readUtf8(byte[] data, int pos) {
        // UTF-8 entries start with the length in UTF-16 units, then in bytes (1 or 2 bytes each).
        pos += (data[pos] & 0x80) != 0 ? 2 : 1;
        int length = data[pos] & 0xFF;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7F) << 8) | (data[pos + 1] & 0xFF);
            pos += 2;
        } else {
            pos += 1;
        }
        return new String(data, pos, length, StandardCharsets.UTF_8);
    }
}
