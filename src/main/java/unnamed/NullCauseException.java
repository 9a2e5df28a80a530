/*
 * Exception whose getCause returns the cause only when it is an IOException, and null for any
 * other cause.
 */
package unnamed;

import java.io.IOException;

public final class NullCauseException extends Exception {
    @Override // java.lang.Throwable
    public IOException getCause() {
        Throwable cause = super.getCause();
        return cause instanceof IOException ? (IOException) cause : null;
    }
}
