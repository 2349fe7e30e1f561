/*
 * Represents an mp4 "mdat" box without holding its bytes in memory. parse records where the box
 * starts in the DataSource and how large it is, keeps the source, and moves the source past the
 * content. getBox later streams that same range, header included, to a channel. parse therefore
 * has to run before getBox, and the source must still be readable when the box is written.
 */
package app.media;

import com.coremedia.iso.BoxParser;
import com.googlecode.mp4parser.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.logging.Logger;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;

public final class MediaDataBox implements Box {
    private static Logger LOG = Logger.getLogger(MediaDataBox.class.getName());

    public static final String TYPE = "mdat";

    private long offset;
    private DataSource dataSource;
    private long size;
    public Container parent;
    public boolean parsed = false;

    // Copies the box contents to the channel in bounded chunks
    private static void writeData(DataSource dataSource, long dataOffset, long dataSize, WritableByteChannel writableByteChannel) throws IOException {
        // Each transfer is capped at 65532 KiB; the loop advances by the count transferTo returns,
        // so a partial transfer continues from where it stopped.
        long toTransfer = 65532L * 1024L;
        long alreadyWritten = 0;
        while (alreadyWritten < dataSize) {
            alreadyWritten += dataSource.transferTo(alreadyWritten + dataOffset, Math.min(toTransfer, dataSize - alreadyWritten), writableByteChannel);
        }
    }

    @Override
    public String getType() {
        return TYPE;
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writeData(dataSource, offset, size, writableByteChannel);
    }

    @Override
    public void setParent(Container parent) {
        this.parent = parent;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public void parse(DataSource dataSource, ByteBuffer header, long contentSize, BoxParser boxParser) throws IOException {
        // The header has already been read, so stepping back by its remaining bytes finds the box
        // start: at position 1008 with an 8-byte header the offset is 1000.
        offset = dataSource.position() - header.remaining();
        this.dataSource = dataSource;
        // Size covers header plus content, which is the range getBox copies starting at offset.
        size = header.remaining() + contentSize;
        // Skips over the content without reading it; the bytes are fetched from dataSource only
        // when getBox runs.
        dataSource.position(dataSource.position() + contentSize);
    }

    @Override
    public Container getParent() {
        return parent;
    }

    @Override
    public long getSize() {
        return size;
    }


    @Override
    public String toString() {
        return new StringBuilder("MediaDataBox{size=").append(size).append('}').toString();
    }
}
