// Stand-in for the WebRTC Java API (org.twebrtc, native library not served): plain local stand-in, no media flows.
package org.twebrtc;

public class RtpTransceiver {
    private final MediaStreamTrack.MediaType mediaType;
    private final RtpReceiver receiver;

    public RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpReceiver receiver) {
        this.mediaType = mediaType;
        this.receiver = receiver;
    }

    public MediaStreamTrack.MediaType getMediaType() { return mediaType; }

    public RtpReceiver getReceiver() { return receiver; }

    public String getMid() { return mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? "0" : "1"; }
}
