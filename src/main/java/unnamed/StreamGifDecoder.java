/*
 * Reports a stream as decodable only when animation is not disabled in the options and the
 * registered header parsers, using the array pool, identify it as a GIF. Decoding then reads the
 * whole stream into memory, wraps the bytes in a ByteBuffer and hands width, height and options to
 * the ByteBuffer GIF decoder. A read error while buffering yields null rather than an exception.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A SourceDecoder that decodes Gifs from {@link InputStream}s by reading the entire stream
 * into an in memory byte[] and then passing the byte[] to a {@link SourceDecoder} that decodes
 * {@link ByteBuffer}s.
 */
public class StreamGifDecoder implements SourceDecoder<InputStream, GifPayload> {
    private static final String TAG = "StreamGifDecoder";

    public final List<ImageHeaderParser> parsers;
    public final SourceDecoder<ByteBuffer, GifPayload> gifDecoder;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            SourceDecoder<ByteBuffer, GifPayload> gifDecoder,
                            ArrayPool byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        return !options.get(DecodeOptions.DISABLE_ANIMATION)
            && ImageTypeParser.getImageTypeFromStream(parsers, source, byteArrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public DecodedResource<GifPayload> decode(@NonNull InputStream source,
                                                         int width, int height,
                                                         @NonNull Options options)
            throws IOException {
        byte[] data = toByteArray(source);
        // A failed read comes back as null from toByteArray and is returned as is, so callers get
        // null instead of an IOException.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    public static byte[] toByteArray(InputStream is) {
        // Each read copies at most 16384 bytes, so a 40,000-byte stream needs at least three reads
        // before -1 ends the loop.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        int nRead;
        byte[] data = new byte[16384];

        try {
            while ((nRead = is.read(data)) != -1) {
              buffer.write(data, 0, nRead);
            }
            buffer.flush();
        } catch (IOException e) {
            // Warns only when WARN is loggable for this tag; partially read bytes are discarded,
            // and the stream is not closed in either path.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            return null;
        }

        return buffer.toByteArray();
    }
}
