// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

import java.nio.ByteBuffer;

/** Receives SEI payloads the decoder finds in the stream. */
public interface VideoObserver {
    void onSEIReceived(ByteBuffer seiMessage);
}
