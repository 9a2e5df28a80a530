package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * It reads from the specified InputStream till the EOF. As soon as the EOF has been reached,
 * it continues to provide the contents of the fallback buffer to the user. One can invoke
 * reset to set the read pointer to the start of the stream, e.g. in case client may wants to read
 * the entire image once again.
 */
public class FallbackInputStream extends FilterInputStream {

    // buffer with which fall back will happen
    public final byte[] fallbackBuffer;

    // current position in the fallback buffer
    public int bufferPos;

    // marked position in the fallback buffer
    public int markedBufferPos;

    /**
     * Both arguments are required. The fallback buffer is kept as given, not copied.
     */
    public FallbackInputStream(InputStream originalStream, byte[] buffer) {
        super(originalStream);
        if (originalStream == null) {
            throw new NullPointerException();
        }
        if (buffer == null) {
            throw new NullPointerException();
        }
        fallbackBuffer = buffer;
    }

    public final int readFallbackByte() {
        if (bufferPos >= fallbackBuffer.length) {
            return -1;
        }
        // Masked to 0..255 so a byte such as 0xFF is not mistaken for -1, the end-of-stream value.
        return fallbackBuffer[bufferPos++] & 0xFF;
    }

    @Override
    public void mark(int readLimit) {
        // Does nothing without mark support on the wrapped stream; reset then throws.
        if (in.markSupported()) {
            super.mark(readLimit);
            markedBufferPos = bufferPos;
        }
    }

    @Override
    public int read() throws IOException {
        int byteOrEOF = in.read();
        return byteOrEOF == -1 ? readFallbackByte() : byteOrEOF;
    }

    @Override
    public void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("mark is not supported");
        }

        in.reset();
        // Rewinds the wrapped stream and the fallback position together.
        bufferPos = markedBufferPos;
    }

    @Override
    public int read(final byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        int bytesRead = in.read(b, off, len);
        if (bytesRead != -1) {
            return bytesRead;
        }
        // A zero-length read at the end returns 0, not -1.
        if (len == 0) {
            return 0;
        }
        // Each call falls back only after the wrapped stream returns -1. Example: 4 fallback bytes
        // left and len 10 returns 4, then the next call returns -1.
        int i;
        for (i = 0; i < len; i++) {
            int readOrEOF = readFallbackByte();
            if (readOrEOF == -1) {
                break;
            }
            b[off + i] = (byte) readOrEOF;
        }
        return i > 0 ? i : -1;
    }
}
