package unnamed;

/**
 * Entry points of the request manager (see RequestManager2).
 */
public interface RequestService {
    void request(RequestParams params);

    void requestCached(RequestParams params);

    void requestNetworkOnly(RequestParams params);
}
