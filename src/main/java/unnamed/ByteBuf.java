/*
 * Contract for a closable, read-only byte buffer with size, bulk and single-byte reads, a long
 * read and a closed flag. ClosedException carries the error message for a buffer that is already
 * closed.
 */
package unnamed;

import java.io.Closeable;

public interface ByteBuf extends Closeable {

    int size();

    int read(int offset, byte[] dest, int dstOffset, int count);

    byte getByte(int index);

    long getLong();

    boolean isClosed();

    public static class ClosedException extends RuntimeException {

        public ClosedException() {
            super("Invalid bytebuf. Already closed");
        }
    }
}
