package unnamed;

/**
 * Receives error reports with a numeric code, and timings in milliseconds.
 */
public interface LogSink {
    void logError(int code, String message, String campaign, Throwable throwable);
    void logDuration(String operation, long durationMs);
}
