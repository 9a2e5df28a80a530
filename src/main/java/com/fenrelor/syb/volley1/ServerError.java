package com.fenrelor.syb.volley1;

/**
 * Volley's ServerError with the cause or message the request layer gives it (volley's own takes
 * only a NetworkResponse). Listeners test "instanceof com.android.volley.ServerError" and read
 * getCause() (a download's pause and cancel arrive this way).
 */
public class ServerError extends com.android.volley.ServerError {
    public final String detail;

    public ServerError(Throwable cause) {
        super();
        initCause(cause);
        this.detail = cause == null ? null : cause.toString();
    }

    public ServerError(String message) {
        super();
        this.detail = message;
    }

    @Override
    public String getMessage() {
        return detail;
    }
}
