package unnamed;

/**
 * Receives a request's result: the data with the server time on success, or an error code and message.
 */
public interface LogSink {
    void onFailure(int code, String message, String data, Throwable cause);
    void onSuccess(String data, long serverTime);
}
