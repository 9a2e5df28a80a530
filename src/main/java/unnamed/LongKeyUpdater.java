/*
 * Feeds a cache key's bytes and then the eight big-endian bytes of a Long value into a
 * MessageDigest.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class LongKeyUpdater implements Option.CacheKeyUpdater<Long> {

    public final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);

    @Override
    public void update(byte[] keyBytes, Long key, MessageDigest messageDigest) {
        messageDigest.update(keyBytes);
        // One 8-byte buffer is shared across calls. Locking it and rewinding to position 0 stops
        // concurrent calls from mixing bytes, and stops a second putLong from overflowing the
        // buffer.
        synchronized (buffer) {
            buffer.position(0);
            messageDigest.update(buffer.putLong(key).array());
        }
    }
}
