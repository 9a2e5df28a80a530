/*
 * Background task that sends an HTTP/2 window update for one stream through the connection's
 * writer, crediting back the bytes read but not yet acknowledged. An IOException from the write is
 * dropped.
 */
package unnamed;

import java.io.IOException;

public class WindowUpdateTask extends AsyncTaskBase
{
    public WindowUpdateTask(Http2Connection owner, String format, Object[] args, int streamId, long unacknowledgedBytesRead)
    {
        super(format, args);
        this.connection = owner;
        // Under HTTP/2, stream id 0 makes the update apply to the whole connection.
        this.streamId = streamId;
        this.increment = unacknowledgedBytesRead;
    }

    @Override public void sendWindowUpdate()
    {
        try {
            connection.writer.windowUpdate(streamId, increment);
        }
        catch (IOException ignored) {
        }
    }

    public final long increment;
    public final int streamId;
    public final Http2Connection connection;
}
