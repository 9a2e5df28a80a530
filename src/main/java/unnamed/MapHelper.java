/*
 * HashMap subclass with static builders: of returns a read-only map of one or two entries, and
 * copyOf returns a mutable MapHelper copy of another map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapHelper<K, V> extends HashMap<K, V> {
    public MapHelper(Map<? extends K, ? extends V> m) {
        super(m);
    }

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<K, V>(1);
        map.put(key, value);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> Map<K, V> of(K key1, V value1, K key2, V value2) {
        Map<K, V> map = new HashMap<K, V>(2);
        map.put(key1, value1);
        // If key2 equals key1, this put overwrites the first, leaving one entry that holds value2.
        map.put(key2, value2);
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> MapHelper<K, V> copyOf(Map<? extends K, ? extends V> m) {
        return new MapHelper<K, V>(m);
    }

}
