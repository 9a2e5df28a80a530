/*
 * Output stream wrapper that forwards writes to the wrapped stream and counts the bytes written
 * through it.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    public long count = 0;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void close() throws IOException {
        // Goes straight to the wrapped stream, skipping FilterOutputStream's flush before close.
        out.close();
    }

    public long getCount() {
        return this.count;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.out.write(b, off, len);
        // The count grows only after the wrapped write returns, so a write that throws is not
        // counted.
        this.count += (long) len;
    }

    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
        this.count++;
    }
}
