/*
 * Wraps a stream and inserts the bytes of EXIF_HEADER followed by one orientation byte right after
 * the first two bytes of the wrapped stream, then passes the rest through unchanged. The field
 * position counts bytes returned by this stream, not bytes taken from the wrapped one. Both read
 * methods choose their source from position: below 2 and above ORIENTATION_SEGMENT_LENGTH come
 * from the wrapped stream, and the region between comes from the table and the orientation.
 * Callers must read from the start, since mark and reset are refused.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    public static final byte[] EXIF_HEADER = new byte[]{(byte) -1, (byte) -31, (byte) 0, (byte) 28, (byte) 69, (byte) 120, (byte) 105, (byte) 102, (byte) 0, (byte) 0, (byte) 77, (byte) 77, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 8, (byte) 0, (byte) 1, (byte) 1, (byte) 18, (byte) 0, (byte) 2, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0};
    public static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
    /**
     * Index of the orientation byte in the output: the two leading wrapped bytes plus the whole
     * table.
     */
    public static final int ORIENTATION_SEGMENT_LENGTH = (EXIF_HEADER_LENGTH + 2);
    public final byte orientation;
    public int position;

    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);
        // Only orientations from -1 to 8 are accepted; the value is stored as a single byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public boolean markSupported() {
        // Mark and reset are refused because position cannot be rewound to match the inserted
        // bytes.
        return false;
    }

    @Override
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read() throws IOException {
        int val;
        if (this.position < 2 || this.position > ORIENTATION_SEGMENT_LENGTH) {
            val = super.read();
        } else if (this.position == ORIENTATION_SEGMENT_LENGTH) {
            val = this.orientation;
        } else {
            // Masking with 255 returns the table byte as 0 to 255, as the InputStream.read
            // contract requires, instead of a negative byte value.
            val = EXIF_HEADER[this.position - 2] & 255;
        }
        // End of stream (-1) leaves position unchanged.
        if (val != -1) {
            this.position++;
        }
        return val;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int read;
        if (this.position > ORIENTATION_SEGMENT_LENGTH) {
            read = super.read(buffer, offset, length);
        } else if (this.position == ORIENTATION_SEGMENT_LENGTH) {
            // The orientation byte is returned alone as a one-byte read, whatever the requested
            // length.
            buffer[offset] = this.orientation;
            read = 1;
        } else if (this.position < 2) {
            // Reads at most 2 - position bytes, so the wrapped read stops exactly where the
            // inserted bytes begin.
            read = super.read(buffer, offset, 2 - this.position);
        } else {
            // Copies as much of the table as remains and fits: at position 2 with length 100,
            // min(ORIENTATION_SEGMENT_LENGTH - 2, 100) bytes are the whole table.
            read = Math.min(ORIENTATION_SEGMENT_LENGTH - this.position, length);
            System.arraycopy(EXIF_HEADER, this.position - 2, buffer, offset, read);
        }
        if (read > 0) {
            this.position += read;
        }
        return read;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // Skipping goes to the wrapped stream, and position advances only by the count it reports
        // as skipped.
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            this.position = (int) (((long) this.position) + skipped);
        }
        return skipped;
    }
}
