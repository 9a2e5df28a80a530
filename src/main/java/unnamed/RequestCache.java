/*
 * Stores CacheEntry objects in two unsynchronized maps keyed by DigestKey, one for persistent
 * entries and one for the rest. put and remove choose the map from the entry's isPersistent flag,
 * while get takes the flag from the caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RequestCache {
    public final Map<DigestKey, CacheEntry<?>> cache = new HashMap<DigestKey, CacheEntry<?>>();
    public final Map<DigestKey, CacheEntry<?>> persistentCache = new HashMap<DigestKey, CacheEntry<?>>();

    public CacheEntry<?> get(DigestKey key, boolean persistent) {
        return selectMap(persistent).get(key);
    }

    public void remove(DigestKey key, CacheEntry<?> entry) {
        Map<DigestKey, CacheEntry<?>> map = selectMap(entry.isPersistent());
        CacheEntry<?> other = map.get(key);
        // Removes the entry only when the mapped entry equals the given one, so an older entry
        // cannot evict a newer one stored under the same key.
        if (entry.equals(other)) {
            map.remove(key);
        }
    }

    public void put(DigestKey key, CacheEntry<?> entry) {
        Map<DigestKey, CacheEntry<?>> map = selectMap(entry.isPersistent());
        map.put(key, entry);
    }

    public final Map<DigestKey, CacheEntry<?>> selectMap(boolean persistent) {
        return (persistent) ? persistentCache : cache;
    }
}
