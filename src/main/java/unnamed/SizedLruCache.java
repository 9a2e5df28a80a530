/*
 * Map guarded by the instance lock that keeps a running total of its values' sizes as measured by
 * a Sizer. The LinkedHashMap keeps insertion order, and put removes a key before inserting it
 * again, so oldestKey returns the least recently written entry. This class never evicts anything
 * itself.
 */
package unnamed;

import java.util.LinkedHashMap;

public class SizedLruCache<K, V> {
    public final LinkedHashMap<K, V> map;

    public final Sizer<V> sizeCalculator;

    public int size = 0;

    public SizedLruCache(Sizer<V> sizeCalculator) {
        this.map = new LinkedHashMap<>();
        this.sizeCalculator = sizeCalculator;
    }

    public synchronized int count() {
        return this.map.size();
    }

    public synchronized K oldestKey() {
        // The first key in iteration order is the oldest insert; the result is null when the map
        // is empty.
        return this.map.isEmpty() ? null : this.map.keySet().iterator().next();
    }

    public synchronized int getSize() {
        return size;
    }

    public synchronized V remove(K key) {
        V value = map.remove(key);
        // Removing a missing key yields null, which sizeOf counts as 0, so size is unchanged.
        size -= sizeOf(value);

        return value;
    }

    public synchronized boolean contains(K key) {
        return this.map.containsKey(key);
    }

    public synchronized V get(K key) {
        // Reads do not change order, because the map keeps insertion order.
        return this.map.get(key);
    }

    public final int sizeOf(V value) {
        return value == null ? 0 : sizeCalculator.measure(value);
    }

    public synchronized V put(K key, V value) {
        // Removing before putting moves an existing key to the newest position; putting a, b and
        // then a again makes b the oldest.
        V oldValue = this.map.remove(key);
        size -= sizeOf(oldValue);

        this.map.put(key, value);
        size += sizeOf(value);

        return oldValue;
    }
}
