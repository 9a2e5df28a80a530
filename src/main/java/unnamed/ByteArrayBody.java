/*
 * Holds a byte array together with two int values and hands them to a sink. a() returns andValue
 * widened to long. a(efa) passes data, length and andValue, in that order, to the sink's write.
 */
package unnamed;

import java.io.IOException;

/**
 * Body that writes a slice of a byte array.
 */
public class ByteArrayBody extends yda {

    public final rda provider;
    public final int andValue;
    public final byte[] data;
    public final int length;

    public ByteArrayBody(rda provider, int andVal, byte[] data, int len) {
        this.provider = provider;
        this.andValue = andVal;
        this.data = data;
        this.length = len;
    }

    @Override
    public long a() {
        return andValue;
    }

    @Override
    public void a(efa sink) throws IOException {
        sink.write(data, length, andValue);
    }
}
