// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

/** Decoder factory that passes SEI payloads to its observer. */
public class VideoDecoderFactoryBase implements VideoDecoderFactory {
    protected VideoObserver videoObserver;

    public void setVideoObserver(VideoObserver observer) { this.videoObserver = observer; }

    public VideoObserver getVideoObserver() { return videoObserver; }
}
