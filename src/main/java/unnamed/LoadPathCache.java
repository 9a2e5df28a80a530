/*
 * Caches Qh load paths keyed by data, resource and transcode class, with the shared emptyPath
 * sentinel standing in for a null result. Reads and writes on pathMap synchronize on the map, and
 * get recycles a single yl key object through reusableKey instead of allocating one per lookup.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A class that maintains a cache of load paths that have already been succeeded or failed.
 */
public class LoadPathCache {

  /**
   * Sentinel built once from a single yh with an empty list; put stores it in place of a null
   * result, and isEmptyPath compares against it.
   */
  public static final Qh<?, ?, ?> emptyPath;

    static {
        yh<Object, Object, Object> loadDecodePath = new yh<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new qk<>(),
                null
        );
        List<yh<Object, Object, Object>> single = Collections.singletonList(loadDecodePath);
        emptyPath = new Qh<>(
                Object.class,
                Object.class,
                Object.class,
                single,
                null
        );
    }

    /**
   * Returns {@code true} if the given load path is the one cached for a failed load.
   *
   * @param loadPath The result of a previous attempt to load and decode a resource.
   */
  public boolean isEmptyPath(@Nullable Qh<?, ?, ?> loadPath) {
    return emptyPath.equals(loadPath);
  }

  public final ArrayMap<yl, Qh<?, ?, ?>> pathMap = new ArrayMap<>();
    public final AtomicReference<yl> reusableKey = new AtomicReference<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> Qh<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        yl key = getKey(dataClass, resourceClass, transcodeClass);
        Qh<Data, TResource, Transcode> result;
        synchronized (pathMap) {
            result = (Qh<Data, TResource, Transcode>) pathMap.get(key);
        }
        // The key is offered for reuse only after the lookup has finished; put builds a fresh yl
        // instead, because a key stored in the map must not be refilled later.
        reusableKey.set(key);
        return result;
    }

    @SuppressWarnings("ConstantConditions")
    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable Qh<?, ?, ?> result) {
        synchronized (pathMap) {
            pathMap.put(
                    new yl(dataClass, resourceClass, transcodeClass),
                    result == null ? emptyPath : result);
        }
    }

    public final yl getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the recycled key to one caller only, so two threads never refill
        // the same instance; any other caller creates a new yl.
        yl key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new yl();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
