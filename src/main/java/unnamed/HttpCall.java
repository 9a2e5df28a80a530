/*
 * Declares a call that either yields a body stream or can be aborted.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall {

    BodyStream body() throws IOException;

    void abort();
}
