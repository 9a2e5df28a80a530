package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedLruCache<T, Y> {

    /**
     * Access order (the third argument true) makes get() move an entry to the tail, so iteration
     * starts at the least recently used entry.
     */
    public final Map<T, Y> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;

    public SizeBoundedLruCache(long size) {
        initialMaxSize = size;
        maxSize = size;
    }

    /**
     * Clears all items in the cache.
     */
    public void clearAll() {
        // Trimming to 0 evicts everything, calling onItemEvicted for each entry.
        trimToSize(0);
    }

    /**
     * Removes the item for the given key and returns it, or null if no such item exists.
     *
     * @param key The key to remove.
     */
    @Nullable
    public synchronized Y remove(@NonNull T key) {
        // Explicit removal does not call onItemEvicted.
        Y removed = cache.remove(key);
        if (removed != null) {
            currentSize -= getSize(removed);
        }
        return removed;
    }

    /**
     * A callback called whenever an item is evicted from the cache. Subclasses can override.
     *
     * @param key  The key of the evicted item.
     * @param item The evicted item.
     */
    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
        // optional override
    }

    /**
     * Returns the maximum size of the cache.
     */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return cache.get(key);
    }

    /**
     * Adds the item at the given key to the cache and returns any previous item that was already in
     * the cache or null if there was no previous item.
     * <p>
     * <p>If adding the item causes the current size of the cache to exceed the max size of the
     * cache, items are evicted until the cache is smaller than the max size.
     * <p>
     * <p>If the size of the given item is not smaller than the maximum cache size, the item is
     * evicted without modifying the cache.
     *
     * @param key  The key to add the item at.
     * @param item The item to add.
     */
    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        final long itemSize = getSize(item);
        // An item at least as large as maxSize is reported as evicted and never stored. Any
        // existing entry for the key stays, and null is returned. With the default size of 1,
        // maxSize 1 rejects every item.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }

        Y replaced = cache.put(key, item);
        if (replaced != null) {
            currentSize -= getSize(replaced);
            // Putting an equal item again replaces it without an eviction callback.
            if (!replaced.equals(item)) {
                onItemEvicted(key, replaced);
            }
        }
        trimToMaxSize();
        return replaced;
    }

    /**
     * Removes items from the cache until the current size of the cache is not larger than the given size.
     */
    public synchronized void trimToSize(long size) {
        Map.Entry<T, Y> last;
        // Evicts from the head, the least recently accessed, until the size fits. A new iterator
        // is taken each pass because the map changes.
        while (currentSize > size) {
            Iterator<Map.Entry<T, Y>> cacheIterator = cache.entrySet().iterator();
            last = cacheIterator.next();
            Y removed = last.getValue();
            currentSize -= getSize(removed);
            final T key = last.getKey();
            cacheIterator.remove();
            onItemEvicted(key, removed);
        }
    }

    /**
     * Removes items from the cache until the current size of the cache is not larger than the max size.
     */
    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }

    /**
     * Returns the size of the given item; every item counts as 1 unless overridden.
     *
     * @param item The item to get the size of or null if no such item is cached.
     */
    public int getSize(@Nullable Y item) {
        // The default size of 1 makes maxSize an entry count: maxSize 3 keeps 3 entries, and a
        // fourth put evicts the least recently used one.
        return 1;
    }
}
