/*
 * Map from string keys to string values that drops its oldest-inserted entry once it holds more
 * than 100 entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最多保留 100 条记录的缓存
 */
public class BoundedLinkedCache extends LinkedHashMap<String, String> {
    public final RequestTimeCache cacheOwner;

    public BoundedLinkedCache(RequestTimeCache requestTimeCache) {
        this.cacheOwner = requestTimeCache;
    }

    @Override // java.util.LinkedHashMap
    public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
        // LinkedHashMap calls this after each put. Returning true at 101 entries removes the
        // eldest, so the size settles back at 100.
        return size() > 100;
    }
}
