/*
 * Keyed lookup contract that is both a value property and a coroutine function, with a matching
 * builder obtained through createBuilder.
 */
package unnamed;

public interface Transformer<T, R> extends ValueProperty<R>, CoroutineFunction<T, R> {
    R get(T key);

    public interface Builder<K, V> extends ValueProperty.Getter<V>, CoroutineFunction<K, V> {
    }
    
    Builder<T, R> createBuilder();
}
