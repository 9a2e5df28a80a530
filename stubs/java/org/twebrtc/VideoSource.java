// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public class VideoSource extends MediaSource {
    public final boolean isScreencast;
    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override public void onCapturerStarted(boolean success) { }
        @Override public void onCapturerStopped() { }
        @Override public void onFrameCaptured(VideoFrame frame) { }
    };

    public VideoSource(boolean isScreencast) { this.isScreencast = isScreencast; }

    public CapturerObserver getCapturerObserver() { return capturerObserver; }
}
