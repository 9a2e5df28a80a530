/*
 * Request body that reports its length and writes itself to a sink; the create factories wrap a
 * byte array, or a slice of one, in a ByteArrayBody.
 */
package unnamed;

import java.io.IOException;

public abstract class RequestBody2 {
    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedSink2 sink) throws IOException;

    public static RequestBody2 create(final MediaType2 mediaType, final byte[] content) {
        // Covers the whole array; a null array throws NullPointerException here, at
        // content.length, before the checked overload runs.
        return create(mediaType, content, 0, content.length);
    }

    public static RequestBody2 create(final MediaType2 mediaType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        } else {
            // The offset and count are checked against the array length before the body is built.
            Util2.checkOffsetAndCount(content.length, offset, byteCount);
            return new ByteArrayBody(mediaType, byteCount, content, offset);
        }
    }
}
