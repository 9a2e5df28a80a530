/*
 * Checked IOException carrying a detail message, raised when decoding fails.
 */
package unnamed;

import java.io.IOException;

public final class DecodeException extends IOException {
    public static final long serialVersionUID = 1L;

    public DecodeException(String detail) {
        super(detail);
    }
}
