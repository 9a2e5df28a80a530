/*
 * Wraps a non-null value as a DecodedResource that has nothing to release and always reports a
 * size of 1.
 */
package unnamed;

import android.support.annotation.NonNull;

public class DirectResource<T> implements DecodedResource<T> {
    public final T value;

    public DirectResource(T value) {
        Preconditions3.checkNotNull(value);
        this.value = value;
    }

    @Override
    public void recycle() {
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    @NonNull
    public Class<T> getResourceClass() {
        // The class is the runtime class of value, so it may be a subclass of T.
        return (Class<T>)value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }
}
