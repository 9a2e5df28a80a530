/*
 * Declares a request handle whose implementers support cancel() and request(long count).
 */
package unnamed;

public interface CancellableRequest {
    void cancel();

    void request(long count);
}
