package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface CacheStorage {
    CacheEntry get(String url);

    void put(String key, CacheEntry entry);

    void clear();

    void remove(String key);

    /**
     * Cached response per key; headers start as an empty map rather than null.
     */
    public static class CacheEntry implements Serializable {
        public long serverDate;
        /**
         * Time after which this entry is no longer fresh.
         */
        public long expireTime;

        public byte[] data;
        /**
         * Response headers.
         */
        public Map<String, List<String>> responseHeaders = Collections.emptyMap();
        public String etag;
        public long softExpireTime;

        /**
         * True if the entry has not yet expired.
         */
        public boolean isFresh() {
            // Inclusive: an entry whose expireTime equals the current millisecond still counts as
            // fresh.
            return System.currentTimeMillis() <= expireTime;
        }
    }
}
