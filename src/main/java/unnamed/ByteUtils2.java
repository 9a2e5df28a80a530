/*
 * Static byte helpers: a bounds check for an offset and count within a size, rethrowing any
 * throwable without declaring it, comparing two byte ranges, and swapping the byte order of ints
 * and shorts.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteUtils2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either is negative, and size - offset <
        // byteCount cannot overflow the way offset + byteCount could; example: size 10, offset 8,
        // count 3 fails because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)}));
        }
    }

    public static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void throwUnchecked(Throwable e) {
        ByteUtils2.sneakyThrow(e);
        // sneakyThrow always throws, so this line is never reached; it only tells the compiler the
        // method cannot complete normally.
        throw null;
    }

    public static boolean rangeEquals(byte[] segmentBytes, int segmentPos, byte[] bytesBytes, int bytesOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (segmentBytes[i + segmentPos] != bytesBytes[i + bytesOffset]) {
                return false;
            }
        }
        return true;
    }

    public static int reverseIntBytes(int i) {
        // Example: 0x11223344 becomes 0x44332211.
        return ((i & 255) << 24) | ((i >>> 24) | ((i & 16711680) >>> 8) | ((65280 & i) << 8));
    }

    public static short reverseShortBytes(short i) {
        // Masking with 65535 stops sign extension, so >>> 8 yields only the high byte.
        int unsignedShort = 65535 & i;
        return (short) (((unsignedShort & 255) << 8) | (unsignedShort >>> 8));
    }
}
