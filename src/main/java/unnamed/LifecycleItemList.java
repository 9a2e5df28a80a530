/*
 * Registry contract for the multi-type adapters: each index holds an item class, its binder
 * (factory) and its measurer (encoder); indexOf, getBinder and get simply forward to indexOfClass
 * and getFactory.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Registrations of a multi-type list: item class, its binder and its measurer, by index.
 */
public interface LifecycleItemList {

    <T> void register(@NonNull Class<? extends T> clazz, @NonNull BaseRecyclerAdapter<T, ?> factory,
                      @NonNull ItemMeasurer<T> encoder);

    boolean unregister(@NonNull Class<?> clazz);

    int size();

    /**
     * LifecycleAwareAdapter treats -1 as no entry for the class.
     */
    int indexOfClass(@NonNull Class<?> clazz);

    @NonNull
    ItemMeasurer<?> getEncoder(int index);

    @NonNull
    BaseRecyclerAdapter<?, ?> getFactory(int index);

    default int indexOf(@NonNull Class<?> clazz) {
        return indexOfClass(clazz);
    }

    default BaseRecyclerAdapter<?, ?> getBinder(int index) {
        return getFactory(index);
    }

    default BaseRecyclerAdapter<?, ?> get(int index) {
        return getFactory(index);
    }
}
