package unnamed;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Parses the type of an image from its header.
 */
public final class ImageTypeParser {
    /**
     * Returns the type of the image data read from the given {@link java.nio.ByteBuffer}
     * or {@link ImageHeaderParser.ImageType#UNKNOWN} if the type of the image cannot be determined.
     *
     * @param parsers An ordered list of {@link ImageHeaderParser}s.
     * @param buffer  A buffer with its position set to the start of the header.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, @Nullable ByteBuffer buffer)
            throws IOException {
        // A null buffer returns UNKNOWN without asking any parser.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        int size = parsers.size();
        // Parsers are tried in list order and the first non-UNKNOWN answer wins, so list order
        // sets priority.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Returns the type of the image data read from the given {@link InputStream}
     * or {@link ImageHeaderParser.ImageType#UNKNOWN} if the type of the image cannot be determined.
     *
     * @param parsers An ordered list of {@link ImageHeaderParser}s.
     * @param is      An {@link InputStream} pointing to the start of the header.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> parsers,
                                                                     @Nullable InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // mark/reset is required so each parser starts at the header; other streams get a pooled
        // wrapper.
        if (!is.markSupported()) {
            is = new ReusableStream(is, byteArrayPool);
        }

        // Read limit of 5 * 1024 * 1024 = 5,242,880 bytes. A parser reading past it may leave
        // reset unable to return to the mark.
        is.mark(5 * 1024 * 1024 /* 5mb */);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Reset runs even on success or exception, so the caller also gets the stream back
                // at the header start.
                is.reset();
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Returns the orientation of the image data read from the given {@link java.io.InputStream}
     * or -1 if the orientation cannot be read.
     *
     * @param parsers       An ordered list of {@link ImageHeaderParser}s.
     * @param is            An {@link InputStream} pointing to the start of the header.
     * @param byteArrayPool A {@link ArrayPool} impl.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, @Nullable InputStream is,
                                     ArrayPool byteArrayPool) throws IOException {
        // A null stream gives -1, the same value as an unreadable orientation.
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new ReusableStream(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024 /* 5mb */);

        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                // -1 means this parser could not read the orientation, so the next one is tried.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }

        return -1;
    }
}
