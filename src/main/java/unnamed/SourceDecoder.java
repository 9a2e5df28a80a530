package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes resources of type {@code T} into resources of type {@code Z}.
 *
 * @param <T> The type of the data from which the resource is decoded.
 * @param <Z> The type of the decoded resource.
 */
public interface SourceDecoder<T, Z> {

    /**
     * Returns true if the decoder can decode the given source.
     *
     * @param source An input of type {@code T}.
     * @param options The currently applied options.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Decodes a resource of type {@code Z} from an input of type {@code T}, or
     * returns null if the resource can't be decoded.
     *
     * @param source An input of type {@code T}.
     * @param width The requested width for the decoded resource in pixels.
     * @param height The requested height for the decoded resource in pixels.
     * @param options The currently applied options.
     */
    @Nullable
    DecodedResource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
