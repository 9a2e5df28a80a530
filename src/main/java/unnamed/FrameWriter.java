/*
 * Declares how framed connection traffic is written out, from the opening preface and settings
 * handshake, through per-stream headers, data and resets, to connection-wide pings, window updates
 * and shutdown. Write calls may throw IOException, and the writer is Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

/** Writes transport frames. */
public interface FrameWriter extends Closeable {
  void connectionPreface() throws IOException;

  void ackSettings(PermissionState peerSettings) throws IOException;

  void pushPromise(int streamId, int promisedStreamId, List<Header2> requestHeaders)
      throws IOException;

  void flush() throws IOException;

  void synStream(boolean outFinished, boolean inFinished, int streamId,
      int associatedStreamId, List<Header2> headerBlock) throws IOException;

  void settings(PermissionState settings) throws IOException;

  void rstStream(int streamId, RequestCallback errorCode) throws IOException;

  int maxDataLength();

  /**
   * @param source the buffer to draw bytes from.
   */
  void data(boolean outFinished, int streamId, Buffer2 source, int byteCount) throws IOException;

  void goAway(int lastGoodStreamId, RequestCallback errorCode, byte[] debugData) throws IOException;

  void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

  void ping(boolean ack, int payload1, int payload2) throws IOException;
}
