/*
 * Single-method interface that offers one element and returns a boolean.
 */
package unnamed;

public interface Offerer<E> {
    boolean offer(E element);
}
