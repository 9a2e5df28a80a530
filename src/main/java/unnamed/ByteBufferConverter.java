/*
 * Turns loaded byte arrays into ByteBuffer views and reports ByteBuffer as the type it produces;
 * it only stores the factory given to its constructor.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A {@link ByteArrayLoader.ByteArrayConverter} that wraps byte arrays in {@link ByteBuffer ByteBuffers}.
 */
public class ByteBufferConverter implements ByteArrayLoader.ByteArrayConverter<ByteBuffer> {
    public final ByteArrayLoader.ByteArrayBufferFactory callback;

    public ByteBufferConverter(ByteArrayLoader.ByteArrayBufferFactory callback){
        this.callback = callback;
    }


    @Override
    public ByteBuffer convert(byte[] data) {
        // wrap shares the array, so later writes to data show in the buffer, and the limit equals
        // data.length.
        return ByteBuffer.wrap(data);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

}
