/*
 * Refuses each incoming stream by closing it at once with REFUSED_STREAM.
 */
package unnamed;

import java.io.IOException;

public class StreamResetHandler extends StreamConnection.ConnectionListener {
    @Override
    public void onStream(FrameStream stream) throws IOException {
        stream.close(RequestCallback.REFUSED_STREAM);
    }
}
