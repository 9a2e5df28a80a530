/*
 * Reads protocol frames from a Closeable source. readConnectionPreface handles the opening
 * preface, and each nextFrame call decodes input and reports it to the given FrameReaderHandler
 * through the callback matching the frame: data, headers, window updates, resets, push promises,
 * settings, pings, settings acknowledgements or priority.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FrameReader extends Closeable {
    void readConnectionPreface() throws IOException;

    boolean nextFrame(FrameReaderHandler frameReaderHandler) throws IOException;

    public interface FrameReaderHandler {
        /**
         * Data payloads aren't passed as bytes: the handler gets the source and length and reads
         * from the source itself.
         */
        public void data(boolean finished, int streamId, SkippableSource source, int length) throws IOException;

        public void onHeaders(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header2> headerBlock, FrameType frameType);

        public void windowUpdate(int streamId, long windowSizeIncrement);

        public void onStreamReset(int streamId, StreamErrorCode errorCode);

        public void onStreamResetWithData(int streamId, StreamErrorCode errorCode, DataBuffer debugData);

        public void pushPromise(int streamId, int promisedStreamId, List<Header2> requestHeaders) throws IOException;

        public void onSettings(boolean clearPrevious, PermissionState settings);

        public void ping(boolean ack, int payload1, int payload2);

        public void ackSettings();

        public void priority(int streamId, int streamDependency, int weight, boolean exclusive);
    }
}
