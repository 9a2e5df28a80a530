/*
 * Presents a Buffer2 as an OutputStream. Writes go straight into the buffer, and flush and close
 * do nothing, so the buffer stays usable after close.
 */
package unnamed;

import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {
    public final Buffer2 buffer;

    public BufferOutputStream(Buffer2 buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        // Only the low 8 bits of the int are kept, as OutputStream.write(int) requires.
        this.buffer.writeByte((byte) b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        this.buffer.write(data, offset, byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return this.buffer + ".outputStream()";
    }
}
