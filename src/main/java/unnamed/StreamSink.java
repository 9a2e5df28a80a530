/*
 * Sink that drains a segmented buffer into an OutputStream, checking the timeout before each
 * segment write and returning emptied segments to the pool; flush and close go straight to the
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class StreamSink implements Sink
{
    public final OutputStream stream;
    public final Timeout timeout;

    public StreamSink(Timeout timeout, OutputStream outputStream)
    {
        this.timeout = timeout;
        this.stream = outputStream;
    }

    @Override
    public void close() throws IOException
    {
        this.stream.close();
    }

    @Override
    public void flush() throws IOException
    {
        this.stream.flush();
    }

    @Override
    public Timeout timeout()
    {
        return this.timeout;
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException
    {
        // Validates byteCount against the buffer's size before anything is written.
        ByteUtils2.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0L)
        {
            StreamSink.this.timeout.throwIfReached();
            BufferSegment seg = source.head;
            // Copies at most the unread part of the head segment; with pos 100, limit 8192 and
            // 10000 bytes left, 8092 are written in this pass.
            int toCopy = (int) Math.min(byteCount, seg.limit - seg.pos);
            StreamSink.this.stream.write(seg.data, seg.pos, toCopy);
            seg.pos += toCopy;
            byteCount -= toCopy;
            source.size -= toCopy;
            // A fully read segment is unlinked from the buffer and recycled, so the next pass
            // starts on the following segment.
            if (seg.pos == seg.limit)
            {
                source.head = seg.pop();
                SegmentPool.recycle(seg);
            }
        }
    }

    @Override
    public String toString()
    {
        return "sink(" + this.stream + ")";
    }
}
