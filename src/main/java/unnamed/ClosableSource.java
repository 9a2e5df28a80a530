/*
 * Declares a closeable source whose read takes a Buffer2 sink and a byte count, plus a Timeout
 * accessor.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ClosableSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer2 sink, long byteCount) throws IOException;

    Timeout timeout();
}
