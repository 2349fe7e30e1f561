/*
 * Concatenates WAV files into one. The first file is copied whole, header included, and each later
 * file adds only the bytes after its data-size field, located by readHeader. The merged file's
 * header is then parsed again, and its RIFF size and data size are rewritten in place through a
 * RandomAccessFile so they cover all the appended audio. Every header field is read and written
 * little-endian.
 */
package com.galravan.tools.voicedic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class WavMerger {

    /**
     * Offsets and sizes read from one WAV header. dataStream is left open just past the data-size
     * field, and the caller must close it.
     */
    public static class WavHeader {
        public FileInputStream dataStream;

        public int riffSizeOffset;
        public int riffSize;

        public int dataSizeOffset;
        public int dataSize;
        public int dataOffset;
    }

    private static byte[] shortToBytes(short value) {
        return ByteBuffer.allocate(2)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(value)
                .array();
    }


    /**
     * Reads four bytes as a little-endian int; for example, bytes 24 00 00 00 give 36.
     */
    private static int bytesToInt(byte[] value) {
        return ByteBuffer.wrap(value)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getInt();
    }

    private static short bytesToShort(byte[] value) {
        return ByteBuffer.wrap(value)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getShort();
    }


    /**
     * The inverse of bytesToInt; produces the four bytes written back into the header size fields.
     */
    private static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(value)
                .array();

    }

    private static boolean isDataChunk(byte[] dataChunkHeader, int offset) {
        return dataChunkHeader[offset + 0] == 0x64 && // 'd' 
                dataChunkHeader[offset + 1] == 0x61 && // 'a' 
                dataChunkHeader[offset + 2] == 0x74 && // 't' 
                dataChunkHeader[offset + 3] == 0x61;    // 'a' 
    }

    private static boolean isRiffChunk(byte[] dataChunkHeader, int offset) {
        return dataChunkHeader[offset + 0] == 0x52 && // 'R' 
                dataChunkHeader[offset + 1] == 0x49 && // 'I' 
                dataChunkHeader[offset + 2] == 0x46 && // 'F' 
                dataChunkHeader[offset + 3] == 0x46;    // 'F' 
    }

    /**
     * readHeader uses this check to spot a second fmt chunk placed before the data chunk.
     */
    private static boolean isFmtChunk(byte[] dataChunkHeader, int offset) {
        return dataChunkHeader[offset + 0] == 0x66 && // 'f' 
                dataChunkHeader[offset + 1] == 0x6D && // 'm' 
                dataChunkHeader[offset + 2] == 0x74 && // 't' 
                dataChunkHeader[offset + 3] == 0x20;     // ' ' 
    }

    public static void mergeFiles(List<File> files, File outFile) throws IOException {
        // An empty list leaves outFile untouched. A single file is copied, and its sizes are
        // rewritten to match its own length.
        if (files.size() < 1) {
            return;
        }

        FileInputStream thisStream = new FileInputStream(files.get(0));
        FileOutputStream outputStream = null;

        byte[] buffer = new byte[2048];
        // Counts every byte written, including the first file's header, which is subtracted after
        // the merge.
        int total = 0;
        int bytesRead;

        try {
            outputStream = new FileOutputStream(outFile);

            // Only the first file's fmt chunk reaches the output, so the merged audio plays
            // correctly only if all inputs share that format.
            while ((bytesRead = thisStream.read(buffer)) > -1) {
                outputStream.write(buffer, 0, bytesRead);
                total = total + bytesRead;
            }
            thisStream.close();

            for (int i = 1; i < files.size(); i++) {
                // The stream returned here is already past this file's header, so only its audio
                // bytes are appended.
                thisStream = readHeader(files.get(i)).dataStream;
                while ((bytesRead = thisStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, bytesRead);
                    total = total + bytesRead;
                }
                thisStream.close();
            }

            outputStream.flush();
            outputStream.close();
        } finally {
            try {
                // thisStream may already be closed by the loop, and closing a FileInputStream a
                // second time has no effect.
                thisStream.close();
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        }

        // The merged file's header is read again only to find where its data-size field and data lie.
        WavHeader outHeader = readHeader(outFile);
        outHeader.dataStream.close();
        // For example, with dataOffset 44 and 10044 bytes copied in total, total becomes 10000
        // audio bytes.
        total = total - outHeader.dataOffset;

        RandomAccessFile out = new RandomAccessFile(outFile, "rw");

        try {
            //write file size
            out.seek(4);
            // The RIFF size excludes the 8-byte tag and size prefix; in the example it is 44 +
            // 10000 - 8 = 10036.
            out.write(WavMerger.intToBytes(outHeader.dataOffset + total - 8), 0, 4);

            //write data size
            out.seek(outHeader.dataSizeOffset);
            // In the example this writes 10000 at offset 40.
            out.write(WavMerger.intToBytes(total), 0, 4);
        } finally {
            out.close();
        }
    }

    /**
     * Walks a header with fixed 4-byte reads: RIFF tag, RIFF size, WAVE, fmt tag, fmt size and fmt
     * body, then one more chunk tag. If that tag is a second fmt chunk, it is skipped too. pos
     * tracks the file offset of the data-size field, and the results hold only if each read fills
     * its buffer.
     */
    private static WavHeader readHeader(File inFile) throws IOException {
        FileInputStream inputStream = new FileInputStream(inFile);

        byte[] temp = new byte[4];
        byte[] fmtData = new byte[2048];
        WavHeader header = new WavHeader();

        inputStream.read(temp); // RIFF
        inputStream.read(temp); // RIFF size

        header.riffSizeOffset = 4;
        header.riffSize = bytesToInt(temp);

        inputStream.read(temp); // WAVE

        // rest is fmt chunks
        inputStream.read(temp); // fmt

        // 12 bytes of RIFF header plus the 4-byte fmt tag and the 4-byte size put the fmt body at
        // offset 20.
        int pos = 20;

        inputStream.read(temp); // size of fmt chunk

        int fmtSize = bytesToInt(temp);

        inputStream.read(fmtData, 0, fmtSize); // all of fmt chunk

        // Adds the fmt body and the 4-byte tag read next; with fmtSize 16, pos becomes 40, the
        // offset of that chunk's size field.
        pos = pos + fmtSize + 4;

        // peek ahead to see if this is data or other chunk
        inputStream.read(temp); // fmt /data

        if (isFmtChunk(temp, 0)) {
            // may need to ignore extra chunks
            // read size of chunk
            inputStream.read(temp);
            fmtSize = bytesToInt(temp);
            inputStream.read(fmtData, 0, fmtSize);

            // skip one more read
            pos = pos + fmtSize + 8;
            inputStream.read(temp); // fmt /data
        }

        // size of data chunk
        inputStream.read(temp);

        header.dataSize = bytesToInt(temp);
        header.dataSizeOffset = pos;
        // Audio starts right after the 4-byte data size, at 44 in the usual case.
        header.dataOffset = pos + 4;

        // Left open so that mergeFiles can copy the rest of the file from here.
        header.dataStream = inputStream;

        return header;
    }
}
