/*
 * Boolean test on a value whose implementations may throw checked exceptions.
 */
package unnamed;

public interface ThrowingPredicate<T> {
    boolean test(T t) throws Exception;
}
