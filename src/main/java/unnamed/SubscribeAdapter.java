/*
 * Passes the stream and keys through `RequestManager.request`, groups the results into lists of
 * one per key, and maps each list through `ResultMapper`.
 */
package unnamed;

public class SubscribeAdapter implements ObservableTransformer {
    public final RequestManager owner;
    public final String[] keys;

    public SubscribeAdapter(RequestManager owner, String[] keys) {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public ObservableSource apply(Observable observable) {
        // The buffer size equals the key count. For example, 3 keys give lists of 3 results, and
        // with no keys RxJava's `buffer(0)` throws `IllegalArgumentException`.
        return RequestManager.request(this.owner, observable, this.keys).buffer(this.keys.length).flatMap(new ResultMapper(this));
    }
}
