package unnamed;

import android.support.annotation.NonNull;

/**
 * A wrapped resource that can report its size in bytes.
 *
 * @param <Z> The type of data returned by this resource.
 */
public interface DecodedResource<Z> {
    /** The {@link Class} of data returned by this resource. */
    @NonNull
    Class<Z> getResourceClass();

    /** Returns the wrapped resource (must be {@code non-null}). */
    @NonNull
    Z get();

    /** Returns the size in bytes of the wrapped resource. */
    int getSize();

    /** Cleans up and recycles internal resources. */
    void recycle();
}
