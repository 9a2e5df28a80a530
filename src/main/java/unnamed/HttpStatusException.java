/*
 * IOException that carries an HTTP status code, using -1 when no code is known.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public static final long serialVersionUID = 1;
    public final int statusCode;

    public HttpStatusException(String message) {
        // -1 marks a failure that has no status code.
        this(message, -1);
    }

    public HttpStatusException(int statusCode) {
        // Builds a default message from the code. For example, 404 gives "Http request failed with
        // status code: 404".
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
