package unnamed;

import java.util.Map;

/**
 * HTTP side of RequestManager2: sends one request and reports the unwrapped result to the LogSink
 * (onSuccess(data, serverTime) on success, onFailure(code, msg, data, cause) otherwise).
 * autoRetry lets the request be retried after a timeout.
 */
public interface HttpRequester {
    void get(String url, Map<String, String> params, LogSink callback);

    void get(String url, Map<String, String> params, LogSink callback, boolean autoRetry);

    void post(String url, Map<String, String> params, Object body, LogSink callback);

    void post(String url, Map<String, String> params, Object body, LogSink callback, boolean autoRetry);

    void postSecure(String url, Map<String, String> params, Object body, LogSink callback);

    void postSecure(String url, Map<String, String> params, Object body, LogSink callback, boolean autoRetry);
}
