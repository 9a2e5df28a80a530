package unnamed;

/**
 * An interface for releasing resources.
 *
 * @param <T> The type of resource that can be released.
 */
public interface Releasable<T> {
  /**
   * Releases the given resource.
   *
   * @param data data to return
   */
  void release(T data);
}
