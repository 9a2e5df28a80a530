package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * 创建 {@link ByteBuf} 与 {@link ByteBufOutput} 的工厂
 */
public interface DecodeSourceFactory {

    /**
     * 创建一个新的 {@link ByteBufOutput}
     */
    ByteBufOutput newOutput();

    /**
     * 创建一个指定大小的 {@link ByteBufOutput}
     *
     * @param interval 大小
     */
    ByteBufOutput newOutput(int interval);

    /**
     * Creates a buffer over the given bytes.
     */
    ByteBuf newByteBuf(byte[] data);

    /**
     * 根据流中的数据创建 {@link ByteBuf}
     */
    ByteBuf newByteBuf(InputStream sourceReader) throws IOException;

    /**
     * Same as the one-argument form, plus an int like the one in newOutput(int).
     */
    ByteBuf newByteBuf(InputStream sourceReader, int interval) throws IOException;
}
