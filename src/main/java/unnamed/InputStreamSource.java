/*
 * Adapts a blocking InputStream to the zfa source contract. Each read checks the timeout, asks the
 * sink for a tail segment and reads directly into that segment's array. close and timeout hand
 * back the wrapped stream and timeout.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements zfa {
    public final InputStream input;
    public final Bfa timeout;

    public InputStreamSource(Bfa timeout, InputStream input) {
        this.timeout = timeout;
        this.input = input;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public long read(dfa sink, long byteCount) throws IOException {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0) {
            return 0;
        }
        try {
            timeout.e();
            vfa tail = sink.b(1);
            // The read is capped at the room left in the 8192-byte segment. For example, tail.c =
            // 8000 and byteCount = 1000 gives 192, so one call may return fewer bytes than
            // requested.
            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.c);
            int bytesRead = input.read(tail.a, tail.c, maxToCopy);
            // End of stream returns -1 without touching the segment or sink counters.
            if (bytesRead == -1) return -1;
            // The segment limit and the sink's total size both advance by the bytes read, keeping
            // them in step.
            tail.c += bytesRead;
            sink.c += bytesRead;
            return bytesRead;
        } catch (AssertionError e) {
            // Only AssertionErrors accepted by pfa.a are turned into IOException; any other is
            // rethrown unchanged.
            if (pfa.a(e)) throw new IOException(e);
            throw e;
        }
    }

    @Override
    public Bfa timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "source(" + input + ")";
    }
}
