/*
 * Turns a source holding a ByteBuffer into a byte-array result by passing the buffer through sl.b
 * and wrapping that in Sj.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferBytesDecoder implements ok<ck, byte[]> {

    @Override
    public Th<byte[]> a(Th<ck> source, Sg options) {
        ByteBuffer byteBuffer = source.get().c();
        return new Sj(sl.b(byteBuffer));
    }
}
