/*
 * Feeds the key bytes, then the four big-endian bytes of a non-null Integer, into a MessageDigest.
 * A null value adds nothing, not even the key.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class IntegerKeyDigester implements Rg.a<Integer> {
    public final ByteBuffer buffer = ByteBuffer.allocate(32 / Byte.SIZE);

    @Override
    public void a(byte[] keyBytes, Integer value, MessageDigest messageDigest) {
        if (value == null) {
            return;
        }

        messageDigest.update(keyBytes);
        // The shared buffer is locked and rewound so that concurrent calls cannot mix their
        // writes.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(value).array());
        }
    }
}
