package unnamed;

/**
 * Callback with three hooks for a load: start, a result of type K, and end.
 */
public interface LoadCallback2<K> {
    public abstract void onLoadStart();

    public abstract void onLoadResult(K k);

    public abstract void onLoadEnd();
}
