/*
 * Reads and writes a text sample description box whose fixed 38-byte body is followed by child
 * boxes. getBox writes the header, then fills a 38-byte buffer from offset 6. The first six bytes
 * stay zero, and the rest holds the data reference index, a 32-bit display flag word, two
 * justification bytes, four background color bytes, an 8-byte BoundingBox and a 12-byte
 * StyleRecord. Child boxes follow through writeContainer. parse reads the same layout in the same
 * order and hands the remaining contentSize - 38 bytes to initContainer. Every boolean accessor
 * tests or sets bits in the one shared displayFlags word.
 */
package com.coremedia.iso.boxes.sampleentry;

import com.coremedia.iso.IsoTypeWriter;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Arrays;

/**
 * A generic text sample description box.
 */
public class TextSampleEntry extends AbstractSampleEntry {
    /**
     * Box type used by the no-argument constructor.
     */
    public static final String TYPE_TX3G = "tx3g";
    public static final String TYPE_ENCT = "enct";
    /**
     * Packed bit flags, stored as an unsigned 32-bit value; each isX/setX pair below owns one
     * mask, for example 0x800 for fill text region.
     */
    private long displayFlags;
    private int horizontalJustification;
    private int verticalJustification;

    /**
     * Four unsigned bytes, written and read in index order 0 to 3; getBox needs at least four
     * entries here.
     */
    private int[] backgroundColor = new int[4];
    private BoundingBox boundingBox = new BoundingBox();
    private StyleRecord styleRecord = new StyleRecord();

    public TextSampleEntry() {
        super(TYPE_TX3G);
    }

    public TextSampleEntry(String type) {
        super(type);
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(this.getHeader());
        // 38 bytes are 6 leading bytes, 2 for the index, 4 for the flags, 2 for the
        // justifications, 4 for the color, 8 for the bounding box and 12 for the style record.
        ByteBuffer byteBuffer = ByteBuffer.allocate(38);
        ((Buffer) byteBuffer).position(6);
        // Bytes 0 to 5 stay zero as allocated, so the index lands at offset 6.
        IsoTypeWriter.writeUInt16(byteBuffer, dataReferenceIndex);

        IsoTypeWriter.writeUInt32(byteBuffer, displayFlags);
        IsoTypeWriter.writeUInt8(byteBuffer, horizontalJustification);
        IsoTypeWriter.writeUInt8(byteBuffer, verticalJustification);
        IsoTypeWriter.writeUInt8(byteBuffer, backgroundColor[0]);
        IsoTypeWriter.writeUInt8(byteBuffer, backgroundColor[1]);
        IsoTypeWriter.writeUInt8(byteBuffer, backgroundColor[2]);
        IsoTypeWriter.writeUInt8(byteBuffer, backgroundColor[3]);
        // The bounding box and style record append at the buffer's current position, so their
        // order here must match parse.
        boundingBox.write(byteBuffer);
        styleRecord.write(byteBuffer);
        // After the writes the position is 38; rewinding sends all 38 bytes from offset 0, not the
        // empty remainder.
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        writeContainer(writableByteChannel);
    }

    @Override
    public void parse(com.googlecode.mp4parser.DataSource dataSource, ByteBuffer header, long contentSize, com.coremedia.iso.BoxParser boxParser) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(38);
        // Fills the whole 38-byte buffer from the source; the six leading bytes are then skipped
        // by moving the position.
        dataSource.read(byteBuffer);
        ((Buffer) byteBuffer).position(6);
        dataReferenceIndex = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);

        displayFlags = com.coremedia.iso.IsoTypeReader.readUInt32(byteBuffer);
        horizontalJustification = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        verticalJustification = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        // A fresh array keeps parsing from writing into an array a caller got from
        // getBackgroundColor or passed to setBackgroundColor.
        backgroundColor = new int[4];
        backgroundColor[0] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        backgroundColor[1] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        backgroundColor[2] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        backgroundColor[3] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        boundingBox = new BoundingBox();
        boundingBox.parse(byteBuffer);
        styleRecord = new StyleRecord();
        styleRecord.parse(byteBuffer);
        // Everything past the fixed 38 bytes is parsed as child boxes.
        initContainer(dataSource, contentSize - 38, boxParser);
    }

    @Override
    public long getSize() {
        // Example: 100 bytes of children give content 138 and size 146 with the 8-byte header; the
        // 16-byte header is used when largeBox is set or the content reaches 2^32 bytes.
        long contentSize = getContainerSize() + 38;
        return contentSize + (largeBox || contentSize >= 4294967296L ? 16 : 8);
    }

    public void setHorizontalJustification(int horizontalJustification) {
        this.horizontalJustification = horizontalJustification;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * Returns the live array, so a caller's changes show up in the next getBox.
     */
    public int[] getBackgroundColor() {
        return backgroundColor;
    }

    public int getHorizontalJustification() {
        return horizontalJustification;
    }

    public int getVerticalJustification() {
        return verticalJustification;
    }

    public boolean isFillTextRegion() {
        return (displayFlags & 0x800) == 0x800;
    }

    public boolean isScrollIn() {
        return (displayFlags & 0x40000) == 0x40000;
    }

    public boolean isScrolling() {
        // Both bits of 0x180 must be set; a value with only 0x100 or only 0x80 reads as false.
        return (displayFlags & 0x180) == 0x180;
    }

    public boolean isContinuousKaraoke() {
        return (displayFlags & 0x20) == 0x20;
    }

    public boolean isVerticalText() {
        return (displayFlags & 0x40) == 0x40;
    }

    public boolean isWrapDisabled() {
        return (displayFlags & 0x20000) == 0x20000;
    }

    public void setBackgroundColor(int[] backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBoundingBox(BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setFillTextRegion(boolean b) {
        displayFlags = b ? displayFlags | 0x800 : displayFlags & ~0x800;
    }

    public void setScrollIn(boolean b) {
        displayFlags = b ? displayFlags | 0x40000 : displayFlags & ~0x40000;
    }

    public void setVerticalText(boolean b) {
        displayFlags = b ? displayFlags | 0x40 : displayFlags & ~0x40;
    }

    public void setStyleRecord(StyleRecord styleRecord) {
        this.styleRecord = styleRecord;
    }


    public void setMediaType(String mediaType) {
        // Replaces the type field inherited from the parent box class, for example with TYPE_ENCT.
        this.type = mediaType;
    }

    public void setVerticalJustification(int verticalJustification) {
        this.verticalJustification = verticalJustification;
    }

    public StyleRecord getStyleRecord() {
        return styleRecord;
    }

    public void setWrapDisabled(boolean b) {
        displayFlags = b ? displayFlags | 0x20000 : displayFlags & ~0x20000;
    }

    public void setScrolling(boolean b) {
        // Setting or clearing acts on both bits of 0x180 together.
        displayFlags = b ? displayFlags | 0x180 : displayFlags & ~0x180;
    }

    public void setContinuousKaraoke(boolean b) {
        displayFlags = b ? displayFlags | 0x20 : displayFlags & ~0x20;
    }

    @Override
    public String toString() {
        return "TextSampleEntry";
    }

    /**
     * Four 16-bit unsigned coordinates, 8 bytes in all, written and read in the order top, left,
     * bottom, right.
     */
    public static class BoundingBox {
        public int top;
        public int left;
        public int bottom;
        public int right;

        public BoundingBox() {
        }

        public BoundingBox(int top, int left, int bottom, int right) {
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
        }

        public void write(ByteBuffer byteBuffer) {
            IsoTypeWriter.writeUInt16(byteBuffer, top);
            IsoTypeWriter.writeUInt16(byteBuffer, left);
            IsoTypeWriter.writeUInt16(byteBuffer, bottom);
            IsoTypeWriter.writeUInt16(byteBuffer, right);
        }

        /**
         * Encoded length: four 16-bit fields, 4 x 2 = 8 bytes.
         */
        public int getSize2() {
            return 8;
        }

        public void parse(ByteBuffer byteBuffer) {
            top = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
            left = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
            bottom = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
            right = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // An exact class match is required, so a subclass instance is never equal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            BoundingBox that = (BoundingBox) o;

            if (bottom != that.bottom) {
                return false;
            }
            if (left != that.left) {
                return false;
            }
            if (right != that.right) {
                return false;
            }
            if (top != that.top) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = top;
            result = 31 * result + left;
            result = 31 * result + bottom;
            result = 31 * result + right;
            return result;
        }
    }

    /**
     * 12-byte style run: three 16-bit fields, then a style-flags byte, a size byte and four color
     * bytes.
     */
    public static class StyleRecord {
        public int startChar;
        public int endChar;
        public int fontId;
        public int fontStyleFlags;
        public int fontSize;
        /**
         * Defaults to four bytes of 255; write needs at least four entries.
         */
        public int[] textColor = new int[]{255, 255, 255, 255};

        public StyleRecord() {
        }

        public StyleRecord(int startChar, int endChar, int fontId, int fontStyleFlags, int fontSize, int[] textColor) {
            this.startChar = startChar;
            this.endChar = endChar;
            this.fontId = fontId;
            this.fontStyleFlags = fontStyleFlags;
            this.fontSize = fontSize;
            this.textColor = textColor;
        }

        public void write(ByteBuffer byteBuffer) {
            IsoTypeWriter.writeUInt16(byteBuffer, startChar);
            IsoTypeWriter.writeUInt16(byteBuffer, endChar);
            IsoTypeWriter.writeUInt16(byteBuffer, fontId);
            IsoTypeWriter.writeUInt8(byteBuffer, fontStyleFlags);
            IsoTypeWriter.writeUInt8(byteBuffer, fontSize);
            IsoTypeWriter.writeUInt8(byteBuffer, textColor[0]);
            IsoTypeWriter.writeUInt8(byteBuffer, textColor[1]);
            IsoTypeWriter.writeUInt8(byteBuffer, textColor[2]);
            IsoTypeWriter.writeUInt8(byteBuffer, textColor[3]);
        }

        /**
         * 2 + 2 + 2 + 1 + 1 + 4 = 12 bytes.
         */
        public int getSize3() {
            return 12;
        }

        public void parse(ByteBuffer byteBuffer) {
            startChar = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
            endChar = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
            fontId = com.coremedia.iso.IsoTypeReader.readUInt16(byteBuffer);
            fontStyleFlags = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
            fontSize = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
            // A fresh array keeps an array handed to the constructor from being overwritten.
            textColor = new int[4];
            textColor[0] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
            textColor[1] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
            textColor[2] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
            textColor[3] = com.coremedia.iso.IsoTypeReader.readUInt8(byteBuffer);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            StyleRecord that = (StyleRecord) o;

            if (endChar != that.endChar) {
                return false;
            }
            if (fontStyleFlags != that.fontStyleFlags) {
                return false;
            }
            if (fontId != that.fontId) {
                return false;
            }
            if (fontSize != that.fontSize) {
                return false;
            }
            if (startChar != that.startChar) {
                return false;
            }
            // Compares color contents, not array identity, which matches the Arrays.hashCode used
            // in hashCode.
            if (!Arrays.equals(textColor, that.textColor)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = startChar;
            result = 31 * result + endChar;
            result = 31 * result + fontId;
            result = 31 * result + fontStyleFlags;
            result = 31 * result + fontSize;
            result = 31 * result + (textColor != null ? Arrays.hashCode(textColor) : 0);
            return result;
        }
    }
}
