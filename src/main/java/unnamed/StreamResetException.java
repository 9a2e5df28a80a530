/*
 * IOException whose message is "stream was reset: " followed by errorCode's string form; errorCode
 * is also kept in a field.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final RequestCallback errorCode;

    public StreamResetException(RequestCallback errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
