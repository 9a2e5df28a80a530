package unnamed;

import java.io.IOException;

/**
 * An interface for cache entries looked up by key.
 */
public interface ResourceCache extends Store {

  /**
   * Returns the entry stored with the given key.
   *
   * @param key 缓存标识
   */
  SizedStream get(Keyed key);

    /**
     * Returns the entry for the given key, using the given options.
     */
    SizedStream getWithOptions(Keyed key, CacheOptions options) throws IOException;

  /**
   * Removes the entry corresponding to the given key.
   *
   * @param key 缓存标识
   */
  void remove(Keyed key);
}
