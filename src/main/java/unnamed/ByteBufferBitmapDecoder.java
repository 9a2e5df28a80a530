/*
 * Adapts the stream-based BitmapDownsampler to ByteBuffer sources. handles defers to the
 * downsampler's own check and ignores options. decode wraps the buffer in an InputStream and
 * passes it on with the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteBufferBitmapDecoder implements SourceDecoder<ByteBuffer, Bitmap> {

    public final BitmapDownsampler decoder;

    public ByteBufferBitmapDecoder(BitmapDownsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        return decoder.handles(source);
    }

    @Override
    public DecodedResource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
                                    @NonNull Options options) throws IOException {
        InputStream inputStream = ByteBufferUtil.toStream(source);
        return decoder.decode(inputStream, width, height, options);
    }
}
