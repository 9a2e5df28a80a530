/*
 * Callback contract that delivers a result to a load listener, given the load parameters.
 */
package unnamed;

public interface ResultHandler<T> {
    void dispatch(LoadListener<T> listener, LoadParams params);
}
