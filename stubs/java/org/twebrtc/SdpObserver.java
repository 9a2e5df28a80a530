// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);
    void onSetSuccess();
    void onCreateFailure(String error);
    void onSetFailure(String error);
}
