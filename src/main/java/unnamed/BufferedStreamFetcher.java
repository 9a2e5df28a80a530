/*
 * Wraps one InputStream in a ReusableStream so it can be read more than once. The constructor
 * marks the start, rewindAndGet resets to that mark before handing the stream out, and cleanup
 * releases the wrapper. The Factory gives every fetcher it builds the same byte-array pool.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class BufferedStreamFetcher implements Rewinder<InputStream> {

    public final ReusableStream bufferedStream;

    public BufferedStreamFetcher(InputStream stream, ArrayPool byteArrayPool) {
        bufferedStream = new ReusableStream(stream, byteArrayPool);
        // The read limit is 5 × 1024 × 1024 = 5,242,880 bytes, and marking before any read lets
        // each reset go back to byte 0.
        bufferedStream.mark(/* 5mb */ 1024 * 1024 * 5);
    }

    @Override
    public void cleanup() {
        bufferedStream.release();
    }

    @NonNull
    @Override
    public InputStream rewindAndGet() throws IOException {
        bufferedStream.reset();
        return bufferedStream;
    }

    public static final class Factory implements Rewinder.Factory<InputStream> {
        public final ArrayPool byteArrayPool;

        public Factory(ArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @NonNull
        @Override
        public Rewinder<InputStream> build(InputStream data) {
            return new BufferedStreamFetcher(data, byteArrayPool);
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
